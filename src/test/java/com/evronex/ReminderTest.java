/*
 * Checks the study reminder that a connectivity broadcast triggers. When the last study day lies
 * before this month, the notification tells how many days have passed and opens PreludeActivity. A
 * second broadcast tells today's count instead, and when the isNotic preference is false, no
 * notification is posted.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.evronex.activity.PreludeActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class ReminderTest {

    @Test
    public void reminderTellsDaysAwayThenTodaysCountAndKeepsQuietWhenOff() {
        AppRun.startMain();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // the user last studied on a day of last month, across its end
        LocalDate today = LocalDate.now(), last = today.withDayOfMonth(1).minusDays(5);
        // The latest study day is stored as a yyMMdd integer. Five days before the first of this
        // month always falls in last month, so the expected count is today's day of the month
        // minus one, plus five: 14 on the 10th.
        app.getSharedPreferences("record", 0).edit().putInt("latestdate", Integer.parseInt(last.format(DateTimeFormatter.ofPattern("yyMMdd")))).commit();
        Notification n = remind(app, manager);
        assertEquals("你已经 " + ChronoUnit.DAYS.between(last, today) + " 天,没背单词了.", shadowOf(n).getContentText());
        assertEquals("别上网了,背背单词吧 ^_^", shadowOf(n).getContentTitle());
        assertEquals(PreludeActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // the first reminder stored today as studied-on, so the next one tells today's count
        assertEquals("你今天才背了 0 个单词.", shadowOf(remind(app, manager)).getContentText());

        // Clearing the posted notifications means a null lookup afterwards shows that the disabled
        // reminder posted nothing.
        manager.cancelAll();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isNotic", false).commit();
        assertNull(remind(app, manager));
    }

    private static Notification remind(Application app, NotificationManager manager) {
        // the system's broadcast when the network comes or goes
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The lookup uses the reminder's fixed id and gives null when nothing was posted.
        return shadowOf(manager).getNotification(R.id.noti_reciting);
    }
}
