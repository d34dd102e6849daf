/*
 * Computes, per dictionary, the share of words with a recitedtime above 0, stores it as chart
 * entries on the fragment, then signals the handler with 1201.
 */
package com.evronex.exam;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * 单词掌握率统计数据加载线程
 *
 */
final class WordRateLoader implements Runnable {
    private InfoFragment fragment;

    WordRateLoader(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Groups dic rows by dicname. count(recitedtime) counts rows with a non-null recitedtime,
        // and the joined subquery counts those above 0, so 45 of 120 gives rate 0.375. A
        // dictionary with no recited words has no subquery row, leaving times and rate NULL, and
        // name is NULL when diclist has no match.
        Cursor cursor = fragment.database.rawQuery("SELECT\n\trandom() AS _id,\n\tcount(dic.recitedtime) AS sum,\n\tsum(dic.recitedtime) AS times,\n\ttimes AS records,\n\t(\n\t\ttimes * 1.0 / count(dic.recitedtime)\n\t) AS rate,\n\tdic.dicname,\n\tdiclist.dicName AS name\nFROM\n\tdic\nLEFT JOIN diclist ON dic.dicname = diclist.name\nLEFT JOIN (\n\tSELECT\n\t\tcount(recitedtime) AS times,\n\t\tdic.dicname AS dicn\n\tFROM\n\t\tdic\n\tWHERE\n\t\trecitedtime > 0\n\tGROUP BY\n\t\tdicn\n) ON dic.dicname = dicn\nGROUP BY\n\tdic.dicname", null);

        if (cursor != null) {
            fragment.recordItems = new ArrayList<>();

            while (cursor.moveToNext()) {
                com.marshalchen.common.uimodule.chart.ChartEntry entry = new com.marshalchen.common.uimodule.chart.ChartEntry();
                entry.label = cursor.getString(cursor.getColumnIndex("name"));
                // The percentage is truncated toward zero: 0.375 becomes 37.
                entry.value = (int) (cursor.getFloat(cursor.getColumnIndex("rate")) * 100);
                fragment.recordItems.add(entry);
            }
            cursor.close();
        }
        // Sent after recordItems is assigned, and also when the cursor is null.
        fragment.handler.sendEmptyMessage(1201);
    }
}
