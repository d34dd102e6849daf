/*
 * Settings screen built from R.xml.preference over the default SharedPreferences. Change listeners
 * validate the daily word count and ranking size before they are saved, and onResume rewrites both
 * summaries from the stored values. The TTS check item asks for confirmation, then launches the
 * platform voice-data check with request code 10. onActivityResult then either initializes
 * SpeechPlayer or opens the voice-data installer and warns the user.
 */
package com.evronex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.evronex.AppModule;
import com.evronex.R;
import com.evronex.challenge.SpeechPlayer;
import com.umeng.b.b_2;

import org.xutils.common.util.LogUtil;

public class SettingActivity extends PreferenceActivity implements AppModule {

	private SharedPreferences prefs;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for any other request code are ignored.
		if (requestCode == 10) {
			switch (resultCode) {
			case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME:
			case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA:
			case TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA:
				// There is no break: these three cases log and then fall through to the installer
				// launch they share with CHECK_VOICE_DATA_FAIL.
				LogUtil.i("Need language stuff:" + resultCode);
			case TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL:
				Intent ttsIntent = new Intent();
				ttsIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
				startActivity(ttsIntent);
				break;
			case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
				SpeechPlayer.initialize(this);
				LogUtil.i("TTS Engine is installed!");
				Toast.makeText(this, "语音功能正常.", Toast.LENGTH_SHORT).show();
				// Returning here is what skips the failure toast below; every other result code
				// reaches it, including unknown ones through default.
				return;
			default:
				break;
			}
			LogUtil.i("Got a failure. TTS apparently not available");
			Toast.makeText(SettingActivity.this, "语音功能异常。如果安装出错请自行安装 讯飞语音 等语音包。", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		addPreferencesFromResource(R.xml.preference);

		Preference baseWordsPreference = findPreference("baseWords");
		baseWordsPreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

			public boolean onPreferenceChange(Preference preference, Object newValue) {
				boolean fitPreCondition = true;
				// matches needs the whole string to be digits, so "", "-5" and "1.5" are rejected
				// while "007" passes, with no upper bound. Returning false keeps the old value.
				if (newValue.toString().matches("\\d+")) {
					preference.setSummary("每日背诵单词数目: " + newValue);
				} else {
					Toast.makeText(getBaseContext(), "输入字符非法", Toast.LENGTH_LONG).show();
					fitPreCondition = false;
				}
				return fitPreCondition;
			}
		});

		Preference rankLimitNum = findPreference("rankLimitNum");
		rankLimitNum.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {

			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// Starts false, so every rejected path, the caught exception included, refuses the
				// value.
				boolean fitPreCondition = false;
				if (newValue.toString().matches("\\d+")) {
					try {
						// A digit string too large for an int makes valueOf throw
						// NumberFormatException, which is caught below, so the value is refused
						// with no toast.
						Integer entryInt = Integer.valueOf(newValue.toString());
						// Accepts 5 to 100 inclusive: "150" and "3" are refused with a toast,
						// while "50" is saved.
						if (entryInt > 100) {
							Toast.makeText(getBaseContext(), "输入数值过大,最大为100", Toast.LENGTH_LONG).show();
						} else if (entryInt < 5) {
							Toast.makeText(getBaseContext(), "输入数值过小,最小为5", Toast.LENGTH_LONG).show();
						} else {
							preference.setSummary("排行显示数目: " + newValue);
							fitPreCondition = true;
						}
					} catch (Exception e) {
					}
				} else {
					Toast.makeText(getBaseContext(), "输入字符非法", Toast.LENGTH_LONG).show();
				}
				return fitPreCondition;
			}
		});

		Preference checkTTS = findPreference("checkTTS");
		checkTTS.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				new AlertDialog.Builder(SettingActivity.this).setTitle("注意").setMessage("部分手机检查安装语音时可能会出错，如果出错，请自行下载 讯飞语音 等语音包。").setPositiveButton("确定检查", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						Intent checkIntent = new Intent();
						checkIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
						startActivityForResult(checkIntent, 10);
					}
				}).setNegativeButton("取消", null).show();
				// Returning false leaves the click unhandled, so the default preference click
				// handling still runs.
				return false;
			}
		});

		Preference back = findPreference("back");
		back.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				finish();
				return false;
			}
		});

		Preference feedback = findPreference("feedback");
		feedback.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				return false;
			}
		});
	}

	public void onPause() {
		super.onPause();
		b_2.a(this);
	}

	public void onResume() {
		super.onResume();
		b_2.b(this);
		Preference baseWordsPreference = findPreference("baseWords");
		// Defaults of "20" and "10" are shown when nothing is stored yet. Rereading the values on
		// resume keeps the summaries in step with what was saved.
		baseWordsPreference.setSummary("每日背诵单词数目: " + prefs.getString("baseWords", "20"));

		Preference rankLimitNum = findPreference("rankLimitNum");
		rankLimitNum.setSummary("排行显示数目: " + prefs.getString("rankLimitNum", "10"));
	}

}
