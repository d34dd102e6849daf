/*
 * Runs the 经典 exam end to end under Robolectric. It seeds a user named Top with week and day rank
 * rows and starts an exam. It then checks the rank banner and that liking it twice counts once,
 * and types one right and one wrong answer. Finally it waits for the word table and ranking rows
 * to change and finishes. A second test hands a shut-down executor to
 * TestEnglishEditText.queryHistory.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.evronex.activity.MainActivity;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.center.Interact;
import com.evronex.entity.center.interact.RankInteract;
import com.evronex.entity.center.rank.RankDate;
import com.evronex.entity.center.rank.RankTotal;
import com.evronex.entity.center.rank.RankWeek;
import com.evronex.entity.exam.Recitable;
import com.evronex.exam.ExamFragment;
import com.evronex.widget.exam.spelling.TestEnglishEditText;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 经典 (ModelFourFragment): the grid, typing answers, ranked banners and likes, finish. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class ExamClassicTest {

    /**
     * Blocks until the query's first emission and returns that list of cls rows.
     */
    static <T> List<T> rows(Class<T> cls) {
        return new BmobQuery<T>().findObjectsObservable(cls).toBlocking().first();
    }

    /** The word's row in cet.db: recitedtime, rightdate, wrongdate. */
    static int[] word(String english) {
        Cursor c = CET.getDatabase().getReadableDatabase().rawQuery(
                "select recitedtime, rightdate, wrongdate from dic where english = ?", new String[]{english});
        // Expects the word to be present in dic; when several rows match, only the first is read.
        c.moveToFirst();
        int[] row = {c.getInt(0), c.getInt(1), c.getInt(2)};
        c.close();
        return row;
    }

    /** Opens an exam page option (size, word type, model) and picks the item at position. */
    static void pick(MainActivity main, int button, int position) {
        main.findViewById(button).performClick();
        // The newest popup is the one the button opened; the position doubles as the item id in
        // performItemClick.
        PopupWindow popup = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.list)).performItemClick(null, position, position);
    }

    @Test
    public void classicTestRecordsAnswersShowsRanksAndFinishes() {
        MainActivity main = AppRun.startMain().get();
        CetUser top = new CetUser();
        top.setAlias("Top");
        top.saveObservable().subscribe();
        // Five copies of each rank row point at Top: RankWeek for this week's start date with rank
        // 1, and RankDate for today.
        for (int i = 0; i < 5; i++) {
            RankWeek week = new RankWeek(top, WordDatabase.getWeekStartDate());
            week.setRank(1);
            week.saveObservable().subscribe();
            RankDate day = new RankDate(top);
            day.setDate(WordDatabase.getCurrentDate());
            day.saveObservable().subscribe();
        }
        main.findViewById(R.id.button_start).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<Recitable> words = main.getTestData().getTestWords();
        assertEquals(20, words.size());
        GridView grid = main.findViewById(R.id.spell_words_raw);
        View banner = grid.getChildAt(0);
        // The banner is grid child 0 and shows the week rank with Top's alias and zero words
        // recited.
        assertEquals("Week No.1\tTop\n已背:0词!\n好好学习，天天背词！",
                ((TextView) banner.findViewById(R.id.tv_section_text)).getText().toString());
        // liked once a day
        banner.findViewById(R.id.iv_section_like).performClick();
        // The second click must not add another like, so RankInteract stays at 1, and the Interact
        // row targets Top.
        banner.findViewById(R.id.iv_section_like).performClick();
        assertEquals(1, (int) rows(RankInteract.class).get(0).getNum());
        assertEquals(top.getObjectId(), rows(Interact.class).get(0).getTarget().getObjectId());

        // dictation: the first word right, another wrong
        main.findViewById(R.id.toggle_test).performClick();
        ShadowLooper.idleMainLooper();
        String right = words.get(0).getEnglish();
        // Word w is the first one after word 0 with a different spelling, so the wrong answer
        // cannot equal word 0's. Edit boxes sit at grid index word + 1 because child 0 is the
        // banner.
        int w = 1;
        while (words.get(w).getEnglish().equals(right)) {
            w++;
        }
        String wrong = words.get(w).getEnglish();
        ((EditText) grid.getChildAt(1).findViewById(R.id.et_english)).setText(right);
        ((EditText) grid.getChildAt(w + 1).findViewById(R.id.et_english)).setText(wrong + "x");
        // waitFor idles the looper and polls until rightdate and wrongdate are set, one RankTotal
        // row exists and some RankDate counts 1.
        AppRun.waitFor(() -> word(right)[1] > 0 && word(wrong)[2] > 0 && rows(RankTotal.class).size() == 1
                && rows(RankDate.class).stream().anyMatch(d -> d.getNum() == 1));
        assertEquals(1, word(right)[0]);
        // The dictionary name is passed with its quotes; only the mistyped word counts as wrong.
        assertEquals(1, WordDatabase.countWrongWords("'CET4'"));
        // rightdate begins with the digits of today's date string.
        assertTrue(String.valueOf(word(right)[1]).startsWith(WordDatabase.getCurrentDate()));
        assertEquals("1", ((TextView) main.findViewById(R.id.action_count)).getText().toString());
        assertEquals("今日目标\n  1 /  20", ((TextView) main.findViewById(R.id.tv_daily_target)).getText().toString());
        assertEquals(1, WordDatabase.loadDailyRecords().get(0).getNum());
        assertEquals(1, rows(RankTotal.class).get(0).getWordNum());

        main.findViewById(R.id.finish_test).performClick();
        ShadowLooper.idleMainLooper();
        // Finishing reports one correctly spelled word in a toast and returns to ExamFragment.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("正确拼写 1 个单词"));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.title_fragment) instanceof ExamFragment);
    }

    @Test
    public void historyQueryAfterItsExecutorIsShutDownIsSkipped() {
        // the exam stopped while an earlier query was still running
        ExecutorService executor = Executors.newSingleThreadExecutor();
        CountDownLatch running = new CountDownLatch(1);
        // The single worker is kept busy on the latch for up to 10 s, and shutdown stops the
        // executor from accepting new tasks.
        executor.submit(() -> running.await(10, TimeUnit.SECONDS));
        executor.shutdown();
        TestEnglishEditText edit = new TestEnglishEditText(RuntimeEnvironment.getApplication());
        edit.setExecutor(executor);
        // There is no assertion: the test passes when queryHistory returns without throwing,
        // whereas submitting to this executor would raise RejectedExecutionException.
        edit.queryHistory("apple");
        // Releases the worker so that its thread can end.
        running.countDown();
    }
}
