package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evronex.activity.MainActivity;
import com.evronex.challenge.WordDatabase;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Record page: after answering words, both tabs list them under their day and dictionary. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class RecordPageTest {

    /** Opens the record page from the side menu; returns its two list pages, the first loaded. */
    static View[] openRecordPage(MainActivity main) {
        for (View item : main.getSideMenu().getMenuItems(0)) {
            if (item.getId() == R.drawable.ic_menu_record) {
                item.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在读取...", shadowOf(loading).getMessage().toString());
        AppRun.waitFor(() -> !loading.isShowing());
        ViewGroup pager = main.findViewById(R.id.record_pager);
        return new View[] {pager.getChildAt(0), pager.getChildAt(1)};
    }

    /** Shows the second tab and waits until its list has loaded. */
    static void showSecondTab(MainActivity main, View page) {
        ((ViewGroup) main.findViewById(R.id.record_tabs)).getChildAt(1).performClick();
        AppRun.waitFor(() -> row(page, 0) != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The rows of a list page, one "title|subtitle" a line. */
    static String rows(View page) {
        ViewGroup list = (ViewGroup) ((RecyclerView) page.findViewById(R.id.rv_records)).getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView stamp = list.getChildAt(i).findViewById(R.id.stamp);
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.word)).getText())
                    .append(stamp == null ? "" : "|" + stamp.getText()).append('\n');
        }
        return text.toString();
    }

    static View row(View page, int position) {
        return ((ViewGroup) ((RecyclerView) page.findViewById(R.id.rv_records)).getChildAt(0)).getChildAt(position);
    }

    static void click(View page, int position) {
        row(page, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bothTabsListTheAnsweredWordsUnderTheirDayAndDictionary() {
        MainActivity main = AppRun.startMain().get();
        AtomicInteger done = new AtomicInteger();
        WordDatabase.recordInputTime();
        WordDatabase.markRightAnswer(main, "abandon", "CET4", done::incrementAndGet);
        WordDatabase.markWrongAnswer("ability", "CET4", done::incrementAndGet);
        WordDatabase.saveTodayProgress(1);
        AppRun.waitFor(() -> done.get() == 2 && WordDatabase.loadDailyRecords().get(0).getNum() == 1);
        String date = WordDatabase.getCurrentDate();
        String day = Integer.parseInt(date.substring(2, 4)) + " 月 " + date.substring(4) + " 日 20" + date.substring(0, 2) + " 年";

        // 记录: today's header, expanding into the learned and the wrong words, and collapsing.
        View[] pages = openRecordPage(main);
        assertEquals(View.GONE, pages[0].findViewById(R.id.view_empty).getVisibility());
        assertTrue(rows(pages[0]), rows(pages[0]).matches(day + "\\|已背单词: 1 \t\t 时间: \\d+秒\n"));
        click(pages[0], 0);
        assertTrue(rows(pages[0]).endsWith("\n已背单词|1 单词\n错误单词|1 单词\n"));
        click(pages[0], 2);
        assertTrue(rows(pages[0]).endsWith("错误单词|1 单词\nability \t\tn. 能力；才能 ( 2 )\n"));
        click(pages[0], 0);
        assertEquals(1, rows(pages[0]).split("\n").length);

        // 单词: loads when first shown; one header a dictionary, its learned, wrong and all words.
        assertEquals("", rows(pages[1]));
        showSecondTab(main, pages[1]);
        assertEquals("四级英语词汇|已背单词: 1 \t\t总单词: 50\n六级英语词汇|总单词: 45\n基础短语|总单词: 30\n", rows(pages[1]));
        click(pages[1], 0);
        click(pages[1], 1);
        assertEquals("四级英语词汇|已背单词: 1 \t\t总单词: 50\n已背单词|1 单词\nabandon \t\tv. 放弃；抛弃 ( 1 )\n"
                + "错误单词|1 单词\n全部单词|50 单词\n六级英语词汇|总单词: 45\n基础短语|总单词: 30\n", rows(pages[1]));

        // The fast scroller's bubble shows the letter of the word below the touched row, none
        // above a row that isn't a word.
        ViewGroup scroller = pages[1].findViewById(R.id.fast_scroller);
        float y = scroller.getHeight() * 1.5f / 7;
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, scroller.getWidth() - 1, y, 0));
        assertEquals("A", ((TextView) scroller.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, scroller.getChildAt(1).getVisibility());
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, scroller.getWidth() - 1, 1, 0));
        assertEquals(View.INVISIBLE, scroller.getChildAt(1).getVisibility());

        // Tapping a word opens its look-up.
        click(pages[1], 2);
        assertEquals("正从网络中获取 abandon 更多信息...", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
