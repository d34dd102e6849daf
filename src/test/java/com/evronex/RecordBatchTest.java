/*
 * Checks that uploading the record page's first batch again, after more words are studied, leaves
 * one backend record per word. Three rounds study 1, then 3, then 3 words, and each round clicks
 * the first batch button and runs the upload service until it reports that round's count.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import cn.bmob.v3.BmobQuery;

import com.evronex.activity.MainActivity;
import com.evronex.activity.RecordActivity;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.cloud.Record;
import com.evronex.entity.exam.Recitable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The record page's batch upload, run again as more words are studied (its own process: RecordSync caches). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class RecordBatchTest {

    @Test
    public void batchUploadsUpdateTheRecordsThatEarlierBatchesInserted() {
        MainActivity main = AppRun.startMain().get();
        List<Recitable> words = WordDatabase.loadNewWords("'CET4'");
        RecordActivity page = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // Round two marks the first word again and adds two more, and round three marks the same
        // three again, so later uploads repeat records that earlier rounds sent.
        for (int studied : new int[]{1, 3, 3}) {
            for (int i = 0; i < studied; i++) {
                WordDatabase.markRightAnswer(main, words.get(i).getEnglish(), "CET4");
            }
            AppRun.waitFor(() -> WordDatabase.countStudiedWords() == studied);
            page.findViewById(R.id.batch_button).performClick();
            ((LinearLayout) ((LinearLayout) page.findViewById(R.id.batch_container)).getChildAt(0)).getChildAt(0).performClick();
            RecordSyncTest.runService(page, 2, studied + " 条记录上传完成...");
        }
        // Three distinct words were studied in all, so a count of 3 means the repeated uploads
        // added no duplicates.
        assertEquals(3, RecordSyncTest.backendCount(new BmobQuery<Record>().addWhereEqualTo("user", CET.getCurrentUser())));
    }
}
