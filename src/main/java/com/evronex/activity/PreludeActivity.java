/*
 * Splash screen shown before MainActivity. It fills in a welcome line from Umeng online config,
 * the app version and a day countdown, then sets up three tags whose head counts follow their
 * heights. After splashDelay milliseconds it opens MainActivity and finishes. The version name is
 * also saved to the current cloud user.
 */
package com.evronex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evronex.CET;
import com.evronex.AppModule;
import com.evronex.R;
import com.evronex.entity.CetUser;
import com.kl.widget.tag.HeightChangeListener;
import com.kl.widget.tag.TagView;
import com.umeng.b.b_2;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.Calendar;
import java.util.Date;

public class PreludeActivity extends Activity implements AppModule {

	private int splashDelay = 1500;

	private Handler handler;

	private TextView daysLeftText;

	private TextView welcomeText;

	private LinearLayout countdownLayout;

	private TextView versionText;

	TagView tagOne;
	TagView tagTwo;
	TagView tagThree;

	public PreludeActivity() {
		// Built in the constructor, so it binds to the main thread's looper and the delayed start
		// runnable runs on the UI thread.
		handler = new Handler();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prelude);
		OnlineConfigAgent.getInstance().updateOnlineConfig(this);
		b_2.a(false);

		welcomeText = (TextView) findViewById(R.id.welcome_text);
		welcomeText.setText("" + OnlineConfigAgent.getInstance().getConfigParams(this, "welcome"));

		daysLeftText = (TextView) this.findViewById(R.id.days_count_textview);
		countdownLayout = (LinearLayout) findViewById(R.id.count_down_layout);
		versionText = (TextView) this.findViewById(R.id.prelude_version_text);
		try {
			String pkName = this.getPackageName();
			String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
			// The layout's own text serves as a prefix and the version name is appended to it;
			// when versionName is null the text stays unchanged.
			String version = versionText.getText().toString();
			if (versionName != null) {
				version = version + versionName;
				versionText.setText(version);
			}
			CetUser u = CET.getCurrentUser();
			// Only a user already saved to the cloud, one with an object id, is updated; an absent
			// or unsaved user is skipped.
			if (u != null && u.getObjectId() != null) {
				u.setAppVersion(versionName);
				u.update();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// countdown target date, with an earlier fallback once it has passed
		Date d = new Date(116, 11, 17, 0, 0, 0);
		long target_time = d.getTime();
		Date d2 = Calendar.getInstance().getTime();
		long reference_time = d2.getTime();
		// This goes negative once the first target has passed. The second, earlier date is then
		// tried, and if that has passed too the whole countdown is hidden.
		long time_left = target_time - reference_time;
		if (time_left < 0) {
			time_left = new Date(115, 11, 19, 0, 0, 0).getTime() - reference_time;
		}
		if (time_left < 0) {
			countdownLayout.setVisibility(View.INVISIBLE);
		}
		long daylen = 24 * 3600 * 1000;
		// Integer division truncates: 2.5 days left is 216,000,000 ms / 86,400,000 = 2.
		long count_day = time_left / daylen;
		daysLeftText.setText("" + count_day);

		tagOne = (TagView) findViewById(R.id.tag_one);
		tagTwo = (TagView) findViewById(R.id.tag_two);
		tagThree = (TagView) findViewById(R.id.tag_three);
		// 折叠效果
		tagOne.collapseTo(CET.getScreenHeight() / 2, 800);
		tagTwo.collapseTo(CET.getScreenHeight() / 3, 650);
		tagThree.collapseTo(CET.getScreenHeight() / 4, 500);

		tagOne.setHeightChangeListener(new HeightChangeListener() {
			@Override
			public void onHeightChanged(int total, int current) {
				// Maps the current height linearly onto 0..600: a current of 150 out of a total of
				// 300 gives 300, shown as "300+". Multiplying before dividing keeps precision, and
				// a total of 0 would throw ArithmeticException.
				int mainWordCount = current * 600 / total;
				tagOne.setHeadText(mainWordCount + "+");
			}
		});

		tagThree.setHeightChangeListener(new HeightChangeListener() {
			@Override
			public void onHeightChanged(int total, int current) {
				// Same linear scaling as tagOne, reaching 425 at full height.
				int exampleCount = current * 425 / total;
				tagThree.setHeadText(exampleCount + "+");
			}
		});

		tagTwo.setHeightChangeListener(new HeightChangeListener() {
			@Override
			public void onHeightChanged(int total, int current) {
				// Same scaling again, reaching 500 at full height.
				int relatedWordCount = current * 500 / total;
				tagTwo.setHeadText(relatedWordCount + "+");
			}
		});

		handler.postDelayed(new Runnable() {

			public void run() {
				Intent mainIntent = new Intent().setClass(PreludeActivity.this, MainActivity.class);
				startActivity(mainIntent);
				// finish() drops the splash from the back stack, so Back from MainActivity does
				// not return here.
				finish();
			}
		}, splashDelay);
	}


	public void onPause() {
		super.onPause();
		b_2.a(this);
	}

	public void onResume() {
		super.onResume();
		b_2.b(this);
	}

	@Override
	protected void onDestroy() {
		// A splash left before its delay (Back, rotation) opens no main screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
