/*
 * Checks that the daily-target label on the main screen opens SettingActivity and that the
 * settings there keep only valid input. type() opens a preference's edit dialog through click(),
 * enters text, presses OK and returns the summary; a refused entry keeps the old summary and shows
 * a toast. The test also drives the speech check through the platform's data-check activity
 * result, and the back preference.
 */
package com.evronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.TextView;

import com.evronex.activity.MainActivity;
import com.evronex.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The daily target on the main screen and the settings it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
public class SettingsTest {

    @Test
    public void targetOpensSettingsThatKeepWhatTheyCheck() {
        MainActivity main = AppRun.startMain().get();
        TextView target = (TextView) main.findViewById(R.id.tv_daily_target);
        // The label shows today's studied count over the target, which is 20 before any change.
        assertEquals("今日目标\n  0 /  20", target.getText().toString());
        target.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();

        assertEquals("每日背诵单词数目: 35", type(settings, "baseWords", "35"));
        // The invalid entry is refused: the summary keeps 35 and a toast gives the reason.
        assertEquals("每日背诵单词数目: 35", type(settings, "baseWords", "3a"));
        assertEquals("输入字符非法", ShadowToast.getTextOfLatestToast());
        // Refreshing the label picks up the new target, showing 0 / 35.
        main.updateDailyTarget();
        assertEquals("今日目标\n  0 /  35", target.getText().toString());

        // Both 4 and 101 are refused, leaving 10, while 100 is accepted; only the too-small case's
        // toast is checked.
        assertEquals("排行显示数目: 10", type(settings, "rankLimitNum", "4"));
        assertEquals("输入数值过小,最小为5", ShadowToast.getTextOfLatestToast());
        assertEquals("排行显示数目: 10", type(settings, "rankLimitNum", "101"));
        assertEquals("排行显示数目: 100", type(settings, "rankLimitNum", "100"));
        // The accepted value is stored as a string.
        assertEquals("100", CET.getPreferences().getString("rankLimitNum", null));

        // The speech check starts the platform's data check; a pass sets up the engine, a failure offers the install.
        click(settings, "checkTTS");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent check = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", check.getAction());
        // Result 1 is TextToSpeech.Engine.CHECK_VOICE_DATA_PASS and -2 is
        // CHECK_VOICE_DATA_MISSING_DATA, which lead to the pass toast and the install request
        // respectively.
        shadowOf(settings).receiveResult(check, 1, null);
        assertEquals("语音功能正常.", ShadowToast.getTextOfLatestToast());
        shadowOf(settings).receiveResult(check, -2, null);
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", shadowOf(settings).getNextStartedActivity().getAction());

        click(settings, "back");
        assertTrue(settings.isFinishing());
    }

    /** Types text into the preference's dialog and presses OK; gives the summary after. */
    private static String type(SettingActivity settings, String key, String text) {
        EditTextPreference preference = (EditTextPreference) click(settings, key);
        preference.getEditText().setText(text);
        ((AlertDialog) preference.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return preference.getSummary().toString();
    }

    /**
     * A preference is clicked through its list row: the loop finds the adapter position that holds
     * this very Preference object and clicks that item, then idles the looper so the dialog or
     * action appears. If no row matches, nothing is clicked.
     */
    private static Preference click(SettingActivity settings, String key) {
        Preference preference = settings.findPreference(key);
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                list.performItemClick(null, i, 0);
            }
        }
        ShadowLooper.idleMainLooper();
        return preference;
    }
}
