package com.evronex.sync;

import com.evronex.entity.cloud.Record;

import java.util.List;

/**
 * Reports counts of records sent for insert and update, then the records handled.
 */
public interface SyncListener {
    void onInserted(int count);

    void onUpdated(int count);

    void onResult(List<Record> results);
}
