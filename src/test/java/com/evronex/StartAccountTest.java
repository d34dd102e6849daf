package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.evronex.activity.MainActivity;
import com.evronex.activity.PreludeActivity;
import com.evronex.entity.CetUser;
import com.kl.widget.tag.TagView;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The splash, the account made on the first start, and the stored account used on the next. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class StartAccountTest {

    @Test
    public void splashSignsUpOnceAndTheNextStartUsesTheStoredUser() {
        PreludeActivity splash = Robolectric.buildActivity(PreludeActivity.class).setup().get();
        assertEquals(OnlineConfigAgent.getInstance().getConfigParams(splash, "welcome"), text(splash, R.id.welcome_text));
        assertEquals("版本 1.0", text(splash, R.id.prelude_version_text));
        // Both exam dates have passed: the day count is negative and its row hidden.
        long days = (new Date(115, 11, 19, 0, 0, 0).getTime() - System.currentTimeMillis()) / (24 * 3600 * 1000);
        assertEquals("" + days, text(splash, R.id.days_count_textview));
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.count_down_layout).getVisibility());

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("600+", ((TagView) splash.findViewById(R.id.tag_one)).getHeadText());
        assertEquals("500+", ((TagView) splash.findViewById(R.id.tag_two)).getHeadText());
        assertEquals("425+", ((TagView) splash.findViewById(R.id.tag_three)).getHeadText());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // First start: a user named after the device id signs up, logs in and saves its installation.
        AppRun.waitFor(() -> CET.installation != null && CET.installation.getObjectId() != null);
        CetUser user = CET.getCurrentUser();
        assertEquals(HostTelephony.DEVICE_ID, user.getUsername());
        assertEquals("CETer", user.getAliasRaw());

        // Next start: the stored user comes back, nothing signs up or logs in again.
        CET.currentUser = null;
        CET.installation = null;
        ((CET) RuntimeEnvironment.getApplication()).onCreate();
        AppRun.waitFor(() -> CET.getCurrentUser() != null);
        ShadowLooper.idleMainLooper();
        assertEquals(user.getObjectId(), CET.getCurrentUser().getObjectId());
        assertNull(CET.installation);
        assertEquals(1, (int) new BmobQuery<CetUser>().countObservable(CetUser.class).toBlocking().single());

        // The splash writes the app version to that user.
        Robolectric.buildActivity(PreludeActivity.class).setup();
        assertEquals("1.0", new BmobQuery<CetUser>().getObjectObservable(CetUser.class, user.getObjectId())
                .toBlocking().single().getAppVersion());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
