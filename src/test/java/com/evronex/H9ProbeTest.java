package com.evronex;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.evronex.activity.MainActivity;
import com.evronex.activity.PreludeActivity;
import com.kl.widget.tag.TagView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class H9ProbeTest {
    @Test
    public void probe() {
        PreludeActivity splash = Robolectric.buildActivity(PreludeActivity.class).setup().get();
        System.out.println("H9 screen " + CET.getScreenHeight());
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            System.out.println("H9 tags " + ((TagView) splash.findViewById(R.id.tag_one)).getHeadText() + " "
                + ((TagView) splash.findViewById(R.id.tag_two)).getHeadText() + " "
                + ((TagView) splash.findViewById(R.id.tag_three)).getHeadText() + " days "
                + ((TextView) splash.findViewById(R.id.days_count_textview)).getText());
        }
        System.out.println("H9 user " + CET.getCurrentUser());
    }
}
