/*
 * Drives the quick exam mode, reached by picking model option 2 and starting. Each answer taps one
 * MatchView among the children of the title fragment's view, matched against the Chinese meaning
 * of the word currently circled in CircleView. The test checks the right and wrong counters, waits
 * for the missed word's stored count to rise, and checks the alpha of each circle item as it is
 * selected. It ends by pressing the operate button and expecting ExamFragment back.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evronex.activity.MainActivity;
import com.evronex.exam.ExamFragment;
import com.evronex.widget.exam.m3.CircleView;
import com.evronex.widget.exam.m3.MatchView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** 快速 (ChallengeFragment): the circled word's meaning picked among the choices. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class ExamQuickTest {

    /** Taps a choice that is (or is not) the circled word's meaning. */
    static void choose(ViewGroup flash, CircleView circle, boolean right) {
        // Read at call time, so each call answers whichever word is circled at that moment.
        String meaning = circle.getSelectedCircleItem().getWord().getChinese();
        for (int i = 0; i < flash.getChildCount(); i++) {
            View v = flash.getChildAt(i);
            // Comparing the equals result with right clicks the first choice that matches when
            // right is true and the first one that does not when false; if no child qualifies,
            // nothing is clicked.
            if (v instanceof MatchView && ((TextView) v).getText().toString().equals(meaning) == right) {
                // Returning after one click keeps each call to a single answer.
                v.performClick();
                return;
            }
        }
    }

    @Test
    public void quickTestCountsRightAndWrongChoices() {
        MainActivity main = AppRun.startMain().get();
        ExamClassicTest.pick(main, R.id.button_model, 2);
        main.findViewById(R.id.button_start).performClick();
        // Idles one second of looper time so delayed posts that build the exam views have run
        // before they are looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CircleView circle = main.findViewById(R.id.civ_flash);
        // The choices are direct children of the root view of the fragment in title_fragment,
        // which is what choose iterates.
        ViewGroup flash = (ViewGroup) main.getFragmentManager().findFragmentById(R.id.title_fragment).getView();
        // The first circled word is the first word of the test list.
        assertEquals(main.getTestData().getTestWords().get(0).getEnglish(),
                circle.getSelectedCircleItem().getText().toString());

        choose(flash, circle, true);
        assertEquals("正确数 : 1", ((TextView) main.findViewById(R.id.tv_correct)).getText().toString());
        // Taken before the wrong taps, because the right answer above has already moved the circle
        // on and this is the word about to be missed.
        String missed = circle.getSelectedCircleItem().getWord().getEnglish();
        // The first wrong tap leaves the wrong counter at 0 and only the second raises it to 1, so
        // a word counts as wrong on its second miss.
        choose(flash, circle, false);
        assertEquals("错误数 : 0", ((TextView) main.findViewById(R.id.tv_wrong)).getText().toString());
        choose(flash, circle, false);
        assertEquals("错误数 : 1", ((TextView) main.findViewById(R.id.tv_wrong)).getText().toString());
        // The stored value changes later than the counter, so the test polls until the third
        // number that ExamClassicTest.word gives for the missed word is positive.
        AppRun.waitFor(() -> ExamClassicTest.word(missed)[2] > 0);

        // only the circled word looks selected, though words on the same background share its drawable
        ViewGroup list = (ViewGroup) circle.getChildAt(0);
        // Selects each item in turn: the selected one must draw at alpha 200 and every other at
        // 50, even where they share a drawable.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setSelected(true);
            for (int j = 0; j < list.getChildCount(); j++) {
                assertEquals(i == j ? 200 : 50, list.getChildAt(j).getBackground().getAlpha());
            }
            // Clearing the selection again means each pass starts with nothing selected.
            list.getChildAt(i).setSelected(false);
        }

        // The operate button leaves quick mode; after the looper runs, ExamFragment must hold
        // title_fragment again.
        main.findViewById(R.id.btn_operate).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.title_fragment) instanceof ExamFragment);
    }
}
