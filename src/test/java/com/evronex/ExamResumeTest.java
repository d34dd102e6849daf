/*
 * Checks that an unfinished spelling test survives leaving the exam page and coming back through
 * the side menu. It starts a test, keeps the word list, switches to the spelling grid and types
 * the first word's English into a row. It then opens the word page and returns to the home page.
 * The ModelFourFragment must come back with the very same list object and an action count of 1.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evronex.activity.MainActivity;
import com.evronex.entity.exam.Recitable;
import com.evronex.practice.ModelFourFragment;
import com.marshalchen.common.uimodule.ResideMenu.ResideMenu;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** An unfinished test comes back when the exam page shows again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class ExamResumeTest {

    /**
     * Clicks each left-side menu item whose view id equals item; callers pass R.drawable ids
     * because those serve as the items' view ids. Then idles so the resulting fragment switch is
     * done.
     */
    static void menu(MainActivity main, int item) {
        for (View v : main.getSideMenu().getMenuItems(ResideMenu.DIRECTION_LEFT)) {
            if (v.getId() == item) {
                v.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void unfinishedTestComesBackOnTheExamPage() {
        MainActivity main = AppRun.startMain().get();
        main.findViewById(R.id.button_start).performClick();
        ShadowLooper.idleMainLooper();
        // Kept so the identity check at the end can show that the list was not rebuilt.
        List<Recitable> words = main.getTestData().getTestWords();
        main.findViewById(R.id.toggle_test).performClick();
        ShadowLooper.idleMainLooper();
        // The second child of the grid gets the typed answer in its et_english field.
        View row = ((GridView) main.findViewById(R.id.spell_words_raw)).getChildAt(1);
        ((EditText) row.findViewById(R.id.et_english)).setText(words.get(0).getEnglish());

        // Leaves the exam page first, so the return below has to restore the test rather than just
        // keep it on screen.
        menu(main, R.drawable.ic_menu_word);
        menu(main, R.drawable.ic_menu_home);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.title_fragment) instanceof ModelFourFragment);
        // assertSame requires the very same list instance, not merely equal contents.
        assertSame(words, main.getTestData().getTestWords());
        // One answer was typed before leaving, and the count still reads 1 afterwards.
        assertEquals("1", ((TextView) main.findViewById(R.id.action_count)).getText().toString());
    }
}
