/*
 * Checks that choosing the wrong-word type while no dictionary is selected, so no wrong words
 * exist, starts a new-word session instead. The "dics" preference is emptied before the main
 * screen starts. A fragment lifecycle callback counts each ModelFourFragment created once the
 * start button is clicked. The test then checks the toast, that exactly one such fragment was
 * created, and that the test word list is empty.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.evronex.activity.MainActivity;
import com.evronex.practice.ModelFourFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Start with no dictionary chosen and the wrong-word type while there are no wrong words. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class ExamEmptyTest {

    @Test
    public void noWrongWordsStartsOneNewWordTest() {
        // the user has unchecked every dictionary
        CET.getAppContext().getSharedPreferences("record", 0).edit().putString("dics", "").commit();
        // The preference is committed before startMain, so the screen already sees an empty
        // dictionary list when it is created.
        MainActivity main = AppRun.startMain().get();
        // A one-element array lets the anonymous callback below change the count, because it may
        // only capture effectively final locals.
        int[] launched = {0};
        // Registered before the start click so the creation it triggers is seen; false limits
        // reporting to this manager's own fragments, not nested child managers.
        main.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                launched[0] += f instanceof ModelFourFragment ? 1 : 0;
            }
        }, false);
        // Chooses option 2 of the type button through ExamClassicTest's shared helper; by the
        // class comment this is the wrong-word type.
        ExamClassicTest.pick(main, R.id.button_type, 2);
        main.findViewById(R.id.button_start).performClick();
        // Runs the posted main-looper work so the fragment transaction and the toast exist before
        // the assertions read them.
        ShadowLooper.idleMainLooper();
        assertEquals("背错单词为空,开始新单词背诵", ShadowToast.getTextOfLatestToast());
        // A count rather than a flag, so creating the fragment twice would fail as surely as not
        // creating it.
        assertEquals(1, launched[0]);
        assertTrue(main.getTestData().getTestWords().isEmpty());
    }
}
