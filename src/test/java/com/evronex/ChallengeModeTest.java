/*
 * Drives the challenge mode of ChallengeFragment under Robolectric. It loads three CET4 words as a
 * MODEL_3 CHALLENGE TestData and taps right and wrong meanings to check the score and wrong count.
 * It then advances the main looper past the 180-second limit to check the timer and the
 * CircleView, and ends on ExamFragment after the operate button.
 */
package com.evronex;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.*;
import android.widget.TextView;

import com.evronex.activity.MainActivity;
import com.evronex.entity.cloud.Record;
import com.evronex.entity.exam.*;
import com.evronex.exam.ExamFragment;
import com.evronex.practice.ChallengeFragment;
import com.evronex.widget.exam.m3.*;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class ChallengeModeTest {

    @Test
    public void challengeScoresTwiceRightLessWrongAndEndsAfter180Seconds() {
        ActivityController<MainActivity> screen = AppRun.startMain();
        MainActivity main = screen.get();
        List<Recitable> words = new ArrayList<>();
        String[][] pairs = {{"apple", "苹果"}, {"book", "书"}, {"cat", "猫"}};
        for (String[] pair : pairs) {
            Record word = new Record();
            word.setEnglish(pair[0]);
            word.setChinese(pair[1]);
            word.setDicname("CET4");
            words.add(word);
        }
        ChallengeFragment challenge = new ChallengeFragment();
        Bundle args = new Bundle();
        // The TestData goes in as the serializable "race" argument, with an empty SparseArray and
        // the three Records as its word list.
        args.putSerializable("race", new TestData(new SparseArray<>(), words, TestData.TestModel.MODEL_3, TestData.TestType.CHALLENGE));
        challenge.setArguments(args);
        main.getFragmentManager().beginTransaction().replace(R.id.title_fragment, challenge).commit();
        // Runs the pending commit, so the fragment's view exists before it is read.
        ShadowLooper.idleMainLooper();
        ViewGroup page = (ViewGroup) challenge.getView();

        tapMeaning(page, "苹果", true);
        assertEquals("得分:2", text(page, R.id.tv_score));
        tapMeaning(page, "书", false);
        tapMeaning(page, "书", false);
        // One right tap gives 2 points and the wrong tap takes 1, so 2 - 1 = 1; the test expects
        // the repeated wrong tap to change neither the score nor the wrong count.
        assertEquals("错误数 : 1", text(page, R.id.tv_wrong));
        assertEquals("得分:1", text(page, R.id.tv_score));

        // the host keeps its windows hidden: show the timer's, so that it ticks as on a device
        page.findViewById(R.id.tv_timer).dispatchWindowVisibilityChanged(View.VISIBLE);
        CircleView circle = page.findViewById(R.id.civ_flash);
        // 170 s is short of the limit, so the timer still shows a positive count and the circle is
        // not empty; the next 15 s bring the total to 185 s, past 180.
        ShadowLooper.idleMainLooper(170, TimeUnit.SECONDS);
        assertTrue(text(page, R.id.tv_timer).matches("挑战限时\n[1-9]\\d* 秒"));
        assertFalse(circle.isEmpty());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals("挑战限时\n0 秒", text(page, R.id.tv_timer));
        assertTrue(circle.isEmpty());
        // left and back after the end: the new countdown runs out without submitting again
        screen.pause().resume();
        // After resume the circle is filled again and stays filled through a further 185 s.
        assertFalse(circle.isEmpty());
        ShadowLooper.idleMainLooper(185, TimeUnit.SECONDS);
        assertFalse(circle.isEmpty());

        page.findViewById(R.id.btn_operate).performClick();
        ShadowLooper.idleMainLooper();
        // The operate button leaves the challenge, and the title_fragment slot then holds an
        // ExamFragment.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.title_fragment) instanceof ExamFragment);
    }

    /** Taps a shown meaning: the one given (right) or any other (wrong). */
    private static void tapMeaning(ViewGroup page, String chinese, boolean right) {
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            // Only direct children of the page are scanned; with right false, the first MatchView
            // whose text differs from chinese is tapped.
            if (child instanceof MatchView && ((TextView) child).getText().toString().equals(chinese) == right) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no meaning to tap");
    }

    private static String text(ViewGroup page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
