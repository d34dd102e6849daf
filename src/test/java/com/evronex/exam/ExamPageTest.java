package com.evronex.exam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evronex.AppRun;
import com.evronex.HostTelephony;
import com.evronex.R;
import com.evronex.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class ExamPageTest {

    @Test
    public void explore() {
        MainActivity main = AppRun.startMain().get();
        ExamFragment exam = (ExamFragment) main.getFragmentManager().findFragmentById(R.id.title_fragment);
        View page = exam.getView();
        page.findViewById(R.id.button_size).performClick();
        System.out.println("size dialog showing " + exam.testSizeDialog.isShowing());
        TextView msg = exam.testSizeDialog.getContentView().findViewById(R.id.message);
        System.out.println("msg " + msg.getText());
        ListView list = exam.testSizeDialog.getContentView().findViewById(R.id.list);
        System.out.println("count " + list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        System.out.println("pref " + exam.preferences.getInt("testListSize", -1));
        page.findViewById(R.id.button_model).performClick();
        System.out.println("model msg " + ((TextView) exam.testModelDialog.getContentView().findViewById(R.id.message)).getText());
        page.findViewById(R.id.button_type).performClick();
        System.out.println("type msg " + ((TextView) exam.wordTypeDialog.getContentView().findViewById(R.id.message)).getText());
        ShadowLooper.idleMainLooper(4000, java.util.concurrent.TimeUnit.MILLISECONDS);
        RelativeLayout content = page.findViewById(R.id.contentLayout);
        System.out.println("floating " + content.getChildCount());
        page.findViewById(R.id.button_back).performClick();
        System.out.println("dicList " + com.evronex.CET.getDicList());
    }
}
