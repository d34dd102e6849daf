/*
 * Covers the exam page of the main screen: its three choice popups and the preferences they write,
 * a second MainActivity that reads those choices back, the timed floating review words, and the
 * start button when there are no wrong words. The steps build on each other in order: the database
 * update makes two CET4 words old, the picks store size 100, the third model and the mistake word
 * type, and the second screen and the start button read those settings. The added field is reused
 * as a counter, first of views added to the content layout, then of fragments created.
 */
package com.evronex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evronex.AppRun;
import com.evronex.CET;
import com.evronex.HostTelephony;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.practice.ChallengeFragment;
import com.evronex.widget.common.FloatingWordView;
import com.evronex.widget.common.ListPopup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class ExamPageTest {

    private int added;

    @Test
    public void examPageKeepsChoicesAndFloatsReviewWords() {
        ActivityController<MainActivity> first = AppRun.startMain();
        MainActivity main = first.get();
        // two CET4 words studied: both old, the one answered wrong then right is no wrong word
        CET.getDatabase().getWritableDatabase().execSQL("update dic set recitedtime = 1, rightdate = ?,"
                + " wrongdate = ? where dicname = ? and wordindex < 2", new Object[]{5, 3, "CET4"});
        // Pausing and resuming sends the page through onResume after the direct database update,
        // before any counts are read.
        first.pause().resume();
        ExamFragment exam = (ExamFragment) main.getFragmentManager().findFragmentById(R.id.title_fragment);
        View page = exam.getView();
        assertEquals(R.drawable.icon_menu_cet4, icon(page, R.id.button_back));
        assertEquals("经典模式", message(exam.testModelDialog));

        page.findViewById(R.id.button_size).performClick();
        assertEquals("当前选择：20", message(exam.testSizeDialog));
        // Position 2 in the size list stores 100 under testListSize.
        pick(exam.testSizeDialog, 2);
        assertEquals(100, CET.getPreferences().getInt("testListSize", 0));
        page.findViewById(R.id.button_model).performClick();
        assertEquals("当前选择: 经典模式", message(exam.testModelDialog));
        // Position 2 in the model list is the one the second screen later shows with the
        // testmodel3 icon.
        pick(exam.testModelDialog, 2);
        page.findViewById(R.id.button_type).performClick();
        assertEquals("旧单词 2", row(exam.wordTypeDialog, 1));
        assertEquals("错误单词 0", row(exam.wordTypeDialog, 2));
        // Position 2 is the wrong-word type; the toast warns because the model just chosen is not
        // one of the two that clear wrong-word records.
        pick(exam.wordTypeDialog, 2);
        assertEquals("注意，只有经典模式与炫目模式才能将错词记录消除。", ShadowToast.getTextOfLatestToast());

        // the main screen opened again while the first still shows its page
        MainActivity again = AppRun.startMain().get();
        exam = (ExamFragment) again.getFragmentManager().findFragmentById(R.id.title_fragment);
        page = exam.getView();
        // A new MainActivity builds its page from the stored preferences, so all three icons show
        // the earlier picks.
        assertEquals(R.drawable.testsize100, icon(page, R.id.button_size));
        assertEquals(R.drawable.testmodel3, icon(page, R.id.button_model));
        assertEquals(R.drawable.wordtype_mistake, icon(page, R.id.button_type));
        page.findViewById(R.id.button_type).performClick();
        assertEquals("当前选择：错误单词 0个", message(exam.wordTypeDialog));
        // Closed here so the open popup stays out of the way of the timed and click steps below.
        exam.wordTypeDialog.dismiss();

        // one loop of floating words: a word every 3 s
        ViewGroup content = page.findViewById(R.id.contentLayout);
        // Every child added to the content layout must be a FloatingWordView; the listener counts
        // them in added.
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                assertTrue(child instanceof FloatingWordView);
                added++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
        // Two words in 7 s fits one word every 3 s, at 3 s and at 6 s.
        assertEquals(2, added);

        // no wrong words: a new-word test is launched once, in the chosen model
        added = 0;
        // false registers the callbacks for this fragment manager's own fragments only, not for
        // nested ones.
        again.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                added++;
            }
        }, false);
        page.findViewById(R.id.button_start).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("背错单词为空,开始新单词背诵", ShadowToast.getTextOfLatestToast());
        // Exactly one fragment is created, and the page slot now holds a ChallengeFragment in
        // place of the exam page.
        assertEquals(1, added);
        assertTrue(again.getFragmentManager().findFragmentById(R.id.title_fragment) instanceof ChallengeFragment);
    }

    private static int icon(View page, int id) {
        // Returns the drawable's resource id as the shadow recorded it, so icons are compared by
        // id, not by pixels.
        return shadowOf(((ImageButton) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String message(ListPopup popup) {
        return ((TextView) popup.getContentView().findViewById(R.id.message)).getText().toString();
    }

    private static String row(ListPopup popup, int position) {
        return (String) ((ListView) popup.getContentView().findViewById(R.id.list)).getAdapter().getItem(position);
    }

    private static void pick(ListPopup popup, int position) {
        // The popup must be open before the click, and a row click must close it.
        assertTrue(popup.isShowing());
        ((ListView) popup.getContentView().findViewById(R.id.list)).performItemClick(null, position, 0);
        assertTrue(!popup.isShowing());
    }
}
