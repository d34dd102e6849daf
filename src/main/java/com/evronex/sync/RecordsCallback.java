package com.evronex.sync;

import com.evronex.entity.cloud.Record;

import java.util.List;

/**
 * Receives cloud records once fetching finishes; callers guard against null.
 */
public interface RecordsCallback {
    void onRecords(List<Record> records);
}
