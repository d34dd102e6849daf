/*
 * Robolectric test that taps each button of the info page in the main activity and checks what
 * each one opens: an activity, a toast, a share chooser, the contact fragment or a chain of
 * popups. The helpers `started`, `popup` and `web` read the results through Robolectric shadows.
 * Before the page opens, the test puts a Properties object into OnlineConfigAgent's private params
 * field by reflection. It keeps that same object, so a later setProperty call changes what the
 * share button reads.
 */
package com.evronex.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evronex.AppRun;
import com.evronex.HostTelephony;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.contact.ContactFragment;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class InfoButtonsTest {

    /** The popup shown last, after tapping its negative button when tap is set; and its web view. */
    static PopupWindow popup(PopupWindow tap) {
        // A null tap reads the first popup of a chain. Otherwise, tapping the negative button of
        // the given popup is what opens the next one.
        if (tap != null) {
            tap.getContentView().findViewById(R.id.negativeButton).performClick();
        }
        // The application shadow keeps the most recently shown popup, so a tap that opens nothing
        // returns whatever popup was shown before it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static WebView web(PopupWindow popup) {
        // Expects the web view as the first child of custom_container; any other child type fails
        // with a ClassCastException.
        return (WebView) ((ViewGroup) popup.getContentView().findViewById(R.id.custom_container)).getChildAt(0);
    }

    static String started(MainActivity main, int button) {
        main.findViewById(button).performClick();
        // Runs the work the click posted, so that an activity start or fragment change is recorded
        // before it is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity consumes the intent it returns, so each call sees only starts
        // that have not been read yet.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null when the click started nothing; otherwise the name relative to the package, e.g.
        // ".activity.RecordActivity".
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void eachButtonOpensWhatItNames() throws Exception {
        MainActivity main = AppRun.startMain().get();
        // the online config server's params
        Field params = OnlineConfigAgent.class.getDeclaredField("params");
        params.setAccessible(true);
        Properties online = new Properties();
        online.setProperty("about", "关于本应用");
        online.setProperty("qrcode", "https://example.org/qr.png");
        online.setProperty("marketUrl", "https://example.org/app");
        // The page reads these values, so they must be in place before it is opened below.
        params.set(OnlineConfigAgent.getInstance(), online);
        InfoFragment info = (InfoFragment) InfoPageTest.menu(main, R.drawable.ic_menu_test);
        assertEquals("关于本应用", ((TextView) main.findViewById(R.id.info_about)).getText().toString());

        // Credits starts no activity; instead, the check after it expects a toast saying the app
        // is already the latest version.
        assertNull(started(main, R.id.button_credits));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(".activity.RecordActivity", started(main, R.id.button_manage_record));
        assertEquals(".activity.SettingActivity", started(main, R.id.button_settings));
        // share: a chooser over plain text, the app's name and its market page
        assertEquals("CET https://example.org/app", shared(main));

        // feedback: the contact page over the info page; its action view goes back
        assertNull(started(main, R.id.button_feedback));
        // Feedback swaps the fragment in title_fragment rather than starting an activity, which is
        // why `started` returned null.
        Fragment contact = main.getFragmentManager().findFragmentById(R.id.title_fragment);
        assertTrue(contact instanceof ContactFragment);
        contact.getView().performClick();
        ShadowLooper.idleMainLooper();
        // android.app.Fragment's equals is identity, so this proves the very same InfoFragment
        // instance came back.
        assertEquals(info, main.getFragmentManager().findFragmentById(R.id.title_fragment));

        // QR: the QR popup; from it the app info popup, and back
        main.findViewById(R.id.button_swich_setting).performClick();
        PopupWindow qr = popup(null);
        // The QR page is loaded as HTML data, with the "qrcode" URL inside it.
        assertTrue(shadowOf(web(qr)).getLastLoadDataWithBaseURL().data.contains("https://example.org/qr.png"));
        // Tapping the QR popup's negative button closes it and shows the app popup, which loads
        // the market URL directly.
        PopupWindow app = popup(qr);
        assertTrue(app.isShowing() && !qr.isShowing());
        assertEquals("https://example.org/app", shadowOf(web(app)).getLastLoadedUrl());
        assertTrue(popup(app).isShowing() && !app.isShowing());

        // with no market page set, the name alone
        online.setProperty("marketUrl", "");
        assertEquals("CET", shared(main));
    }

    private static String shared(MainActivity main) {
        main.findViewById(R.id.button_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT; a missing chooser here fails
        // with a NullPointerException.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
