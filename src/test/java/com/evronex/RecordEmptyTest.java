/*
 * Creates an empty dictionary file, uploads it and downloads it through DictionaryManager so the
 * app lists it beside its three dictionaries, then opens the record page before any answer. The
 * first tab shows its empty view and no rows. The second tab lists all four dictionaries, the new
 * one with 0 words, and expanding that one shows a single all-words row of 0.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

import com.evronex.activity.MainActivity;
import com.evronex.challenge.DictionaryManager;
import com.evronex.database.CetDatabase;
import com.evronex.entity.exam.Dic;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Record page before any answer, with a new dictionary that holds no words yet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class RecordEmptyTest {

    @Test
    public void noRecordsShowTheEmptyViewAndANewDictionaryShowsEmpty() throws Exception {
        MainActivity main = AppRun.startMain().get();
        File empty = new File(main.getCacheDir(), "new.txt");
        empty.createNewFile();
        Dic dic = new Dic("new", "w", "新词库");
        dic.setDicFile(new BmobFile(empty));
        dic.getDicFile().upload(new UploadFileListener() {
            @Override
            public void done(BmobException e) {
            }
        });
        // The upload listener ignores its result, so the test polls until the file has a URL
        // before the app downloads it.
        AppRun.waitFor(() -> dic.getDicFile().getFileUrl() != null);
        DictionaryManager.startDownload(main, main.findViewById(R.id.mainactivity), dic, new ArrayList<Dic>()).execute();
        // The three listed dictionaries plus this one make 4.
        AppRun.waitFor(() -> CetDatabase.listDictionaries().size() == 4);

        View[] pages = RecordPageTest.openRecordPage(main);
        assertEquals(View.VISIBLE, pages[0].findViewById(R.id.view_empty).getVisibility());
        assertEquals("", RecordPageTest.rows(pages[0]));

        RecordPageTest.showSecondTab(main, pages[1]);
        assertEquals(View.GONE, pages[1].findViewById(R.id.view_empty).getVisibility());
        assertEquals("四级英语词汇|总单词: 50\n六级英语词汇|总单词: 45\n基础短语|总单词: 30\n新词库|总单词: 0\n",
                RecordPageTest.rows(pages[1]));
        RecordPageTest.click(pages[1], 3);
        // Splitting on the third dictionary's row keeps only the new dictionary's header and, with
        // nothing studied, its all-words row of 0.
        assertEquals("新词库|总单词: 0\n全部单词|0 单词\n", RecordPageTest.rows(pages[1]).split("基础短语\\|总单词: 30\n")[1]);
    }
}
