/*
 * Walks the dictionary picker of the main screen from end to end: the bundled list, choosing CET6
 * and seeing the exam page follow, the choice surviving a new DictionaryMenu, then a dictionary
 * put on the Bmob backend and downloaded through the picker into the local dic table, and last a
 * failed online query. Every step uses the same MainActivity, its DictionaryMenu and the app
 * database, so the order matters: the CET6 rows are marked before the word-type counts are read,
 * and the online row is saved before the picker's online button is pressed. AppRun.waitFor covers
 * the asynchronous upload, save, find and download callbacks.
 */
package com.evronex.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.evronex.AppRun;
import com.evronex.CET;
import com.evronex.HostTelephony;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.entity.exam.Dic;
import com.evronex.entity.exam.Recitable;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class DictionaryPickerTest {

    @Test
    public void pickerSeedsChoosesAndDownloadsDictionaries() throws Exception {
        MainActivity main = AppRun.startMain().get();
        DictionaryMenu menu = main.getDataManager();
        // the bundled dictionaries, CET4 chosen by default
        assertEquals(3, menu.dicAdapter.getCount());
        assertEquals("六级英语词汇", ((Dic) menu.dicAdapter.getItem(1)).getDicName());
        assertEquals("CET4", CET.getDicList().get(0).getName());

        // three CET6 words answered right before
        CET.getDatabase().getWritableDatabase().execSQL("update dic set rightdate = ? where dicname = ? and wordindex < 3",
                new Object[]{5, "CET6"});
        // the exam page's first button opens the picker; check CET6, uncheck CET4, confirm
        main.getFragmentManager().findFragmentById(R.id.title_fragment).getView()
                .findViewById(R.id.button_back).performClick();
        assertTrue(menu.menuPopup.isShowing());
        ListView rows = menu.menuPopup.getContentView().findViewById(R.id.list);
        // Clicking a row view from the adapter toggles that dictionary: CET6 is checked first,
        // then CET4 unchecked, so the choice is never left empty.
        menu.dicAdapter.getView(1, null, rows).performClick();
        menu.dicAdapter.getView(0, null, rows).performClick();
        menu.menuPopup.getContentView().findViewById(R.id.positiveButton).performClick();
        assertEquals(1, CET.getDicList().size());
        ImageButton icon = main.findViewById(R.id.btn_menu);
        // The main screen's menu icon changes as soon as the choice is confirmed; the exam page's
        // own icon is checked after the looper has run.
        assertEquals(R.drawable.icon_menu_cet6, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // the exam page takes the choice at once: its icon, the word-type counts, a test's words
        ShadowLooper.idleMainLooper();
        View page = main.getFragmentManager().findFragmentById(R.id.title_fragment).getView();
        ImageButton back = page.findViewById(R.id.button_back);
        assertEquals(R.drawable.icon_menu_cet6, shadowOf(back.getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.button_type).performClick();
        // The word-type list is the most recent popup window the application shadow has seen.
        ListView types = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        assertEquals("旧单词 3", types.getAdapter().getItem(1));
        types.performItemClick(null, 0, 0);
        page.findViewById(R.id.button_start).performClick();
        ShadowLooper.idleMainLooper();
        // The default size of 20 words, each drawn from CET6, the one dictionary left in the
        // choice.
        assertEquals(20, main.getTestData().getTestWords().size());
        for (Recitable word : main.getTestData().getTestWords()) {
            assertEquals("CET6", word.getDic());
        }
        new DictionaryMenu(main); // read back from prefs
        // The fresh DictionaryMenu reads the stored choice, which still puts CET6 first.
        assertEquals("CET6", CET.getDicList().get(0).getName());

        // an online dictionary, as the maker would put it on the backend
        File words = new File(main.getCacheDir(), "toefl.txt");
        // A tab-separated word list in GBK; the second line has two meanings, which the local
        // table later stores joined by a space.
        Files.write(words.toPath(), "abate\t减少\nabide\t遵守\t忍受\n".getBytes(Charset.forName("GBK")));
        final BmobFile file = new BmobFile(words);
        // A one-element array, so the nested listeners can set the flag that waitFor polls.
        final boolean[] saved = {false};
        file.upload(new UploadFileListener() {
            @Override
            public void done(BmobException e) {
                // The Dic is saved only inside the upload callback, so it refers to the file once
                // uploaded; its count of 2 matches the two lines written.
                Dic dic = new Dic("TOEFL", "w", "托福词汇");
                dic.setDicFile(file);
                dic.setCount(2);
                dic.save(new SaveListener<String>() {
                    @Override
                    public void done(String id, BmobException e) {
                        saved[0] = true;
                    }
                });
            }
        });
        AppRun.waitFor(() -> saved[0]);

        // The negative button asks the backend for online dictionaries; the toast reports how many
        // it found.
        menu.menuPopup.getContentView().findViewById(R.id.negativeButton).performClick();
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("读取成功,线上词典数 1", ShadowToast.getTextOfLatestToast());
        AlertDialog online = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) shadowOf(online).getView();
        assertEquals("托福词汇", list.getAdapter().getItem(0));
        // Choosing the row starts the download; the menu's list reaches 4 entries, the three
        // bundled ones plus TOEFL, once it is stored.
        list.performItemClick(null, 0, 0);
        AppRun.waitFor(() -> menu.dicList.size() == 4);
        Cursor c = CET.getDatabase().getReadableDatabase().rawQuery(
                "select chinese from dic where dicname = ? order by wordindex", new String[]{"TOEFL"});
        assertEquals(2, c.getCount());
        // Rows come back ordered by wordindex, so the last one is abide with both of its meanings.
        c.moveToLast();
        assertEquals("遵守 忍受", c.getString(0));
        c.close();
        assertEquals("托福词汇", ((Dic) menu.dicAdapter.getItem(3)).getDicName());

        // a failed query shows the backend's error code
        new OnlineDictFindListener(new OnlineDictClickListener(menu)).done(null, new BmobException(9016, "no network"));
        AppRun.waitFor(() -> "读取失败，错误码: 9016".equals(ShadowToast.getTextOfLatestToast()));
    }
}
