/*
 * Queries the dailyrecords table on the fragment's database and rebuilds the fragment's
 * dailyCounts and dailyDates as parallel lists in ascending rdate order, then signals the
 * fragment's handler with 1202.
 */
package com.evronex.exam;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 每日背诵记录加载线程
 *
 */
final class DailyRecordLoader implements Runnable {
    private InfoFragment fragment;

    DailyRecordLoader(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The selection string also carries ORDER BY and LIMIT, so only the 30 newest rows with
        // rnum > 0 are read, newest first.
        Cursor cursor = fragment.database.query("dailyrecords", null, "rnum > 0 order by rdate desc limit 0 , 30", null, null, null, null);
        if (cursor != null) {
            fragment.dailyCounts = new ArrayList<>();
            fragment.dailyDates = new ArrayList<>();
            while (cursor.moveToNext()) {
                fragment.dailyCounts.add(cursor.getInt(cursor.getColumnIndex("rnum")));
                fragment.dailyDates.add(cursor.getString(cursor.getColumnIndex("rdate")));
            }
            cursor.close();

            // After the reversal below, this pair sits at index 0: rows for days d3 and d2 become
            // dates "", d2, d3, with the counts in the same order.
            fragment.dailyDates.add("");
            fragment.dailyCounts.add(1);

            Collections.reverse(fragment.dailyCounts);
            Collections.reverse(fragment.dailyDates);
        }
        // Sent even when the cursor is null, in which case the two lists keep what they held
        // before.
        fragment.handler.sendEmptyMessage(1202);
    }
}
