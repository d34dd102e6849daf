/*
 * Hosts the app's main screen: a side navigation menu whose item clicks swap one of four prebuilt
 * pages into a single container, a bottom bar showing today's word count against a target, and a
 * Handler, exposed through getHandler, whose messages are processed by handleMessage. onCreate
 * must run first, because the key, touch and message handlers use the menu, dictionary menu and
 * target text it creates. The activity receives default EventBus events only between onStart and
 * onStop. An image picked under RESULT_LOAD_IMAGE is shrunk, written to a temp JPEG and uploaded
 * as the user's icon.
 */
package com.evronex.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import util.ui.tip.TipHelper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.update.BmobUpdateAgent;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.R;
import com.evronex.challenge.DictionaryMenu;
import com.evronex.challenge.SpeechPlayer;
import com.evronex.challenge.UserUpdater;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.exam.TestData;
import com.evronex.exam.BaseFragment;
import com.evronex.exam.ExamFragment;
import com.evronex.exam.InfoFragment;
import com.evronex.exam.RankFragment;
import com.evronex.exam.RecordFragment;
import com.evronex.holder.ToastEvent;
import com.evronex.widget.common.NavigationMenu;
import com.ui.ProgressDialogHelper;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends Activity implements
		Handler.Callback, AppModule, BaseFragment.HostController {

	/**
	 * The four pages are created once in onCreate and reused, so returning to a page shows the
	 * same instance, not a new one.
	 */
	Fragment homeFragment;
	Fragment recordFragment;
	Fragment rankFragment;
	Fragment infoFragment;
	/**
	 * The page now in the container; showFragment compares against it so that asking for the
	 * current page does nothing.
	 */
	private Fragment currentFragment;

	private NavigationMenu sideMenu;
	private LinearLayout bottomBar;
	private TextView targetText;

	private TestData testData;

	private DictionaryMenu dataManager;

	private View.OnClickListener menuClickListener;

	/**
	 * The container is replaced only when a different page is asked for, and its arguments are
	 * cleared first. The transaction is not added to the back stack, so these page switches are
	 * not undone by popBackStack in onActionClick.
	 */
	private void showFragment(Fragment fragment) {
		if (currentFragment != fragment) {
			fragment.setArguments(null);
			currentFragment = fragment;
			getFragmentManager().beginTransaction().replace(R.id.title_fragment, fragment)
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
		}
	}
	
	public void setTestData(TestData testData){
		this.testData = testData;
	}

	/**
	 * Built with this activity as its callback, so every message sent to it reaches handleMessage.
	 */
	private Handler handler = new Handler(this);

	public Handler getHandler() {
		return this.handler;
	}

	public TestData getTestData() {
		return testData;
	}

	public DictionaryMenu getDataManager() {
		return dataManager;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back and Menu only close the side menu and are reported as consumed, so the default Back
		// handling does not run here; every other key goes through the normal dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			sideMenu.closeMenu();
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			sideMenu.closeMenu();
		} else {
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every touch is handed to the side menu's dispatchTouchEvent and its result is returned;
		// the activity's own super dispatch is not called.
		return sideMenu.dispatchTouchEvent(event);
	}

	public com.marshalchen.common.uimodule.ResideMenu.ResideMenu getSideMenu() {
		return sideMenu.getResideMenu();
	}

	public void hideBottomBar() {
		this.bottomBar.setVisibility(View.GONE);
	}

	public void showBottomBar() {
		this.bottomBar.setVisibility(View.VISIBLE);
	}

	public void openSettings() {
		startActivity(new Intent(MainActivity.this, SettingActivity.class));
	}

	/**
	 * onActivityResult handles only results that come back with this request code.
	 */
	public static final int RESULT_LOAD_IMAGE = 21;

	@Override
	public boolean handleMessage(Message msg) {
		// Senders must put the matching type in obj or the cast throws ClassCastException: a
		// String for 4 and 901, a List for 200, a CetUser for 905, and any object for 201, which
		// is appended to the toast. Codes not listed are ignored.
		switch (msg.what) {
		case 4:
			String subTitle = (String) msg.obj;
			sideMenu.setTitle(subTitle);
			break;
		case 1:
			Toast.makeText(this, "数据库建立成功,欢迎你的使用!", Toast.LENGTH_LONG).show();
			break;
		case 200:
			// The progress dialog is closed before the dictionaries passed in obj are shown and
			// their count is toasted.
			ProgressDialogHelper.dismissDialog();
			List onlineDicts = (List) msg.obj;
			dataManager.showOnlineDicts(onlineDicts);
			Toast.makeText(this, "读取成功,线上词典数 " + onlineDicts.size(),
					Toast.LENGTH_LONG).show();
			break;
		case 201:
			ProgressDialogHelper.dismissDialog();
			Toast.makeText(this, "读取失败，错误码: " + msg.obj, Toast.LENGTH_LONG).show();
			break;
		case 303:
			dataManager.refreshAndShow();
			break;
		case 905:
			CetUser user = (CetUser) msg.obj;
			TipHelper.showToast(this, "你的对手是 " + user.getAlias(),
					Toast.LENGTH_SHORT);
			break;
		case 901:
			TipHelper.showToast(this, (String) msg.obj, Toast.LENGTH_SHORT);
			break;
		}
		return false;
	}

	public void updateDailyTarget() {
		SharedPreferences preferences = CET.getPreferences();
		// The target is read from the "baseWords" preference, stored as a string and defaulting to
		// 20; a stored value that is not a number makes Integer.valueOf throw.
		int baseWords = Integer.valueOf(preferences.getString("baseWords",
				"20"));
		int currentWords = WordDatabase.ensureTodayRecord();
		// %3d pads each count to three characters, so 7 of 20 shows as "  7 /  20" under the
		// heading line.
		String text = "今日目标\n" + String.format("%3d", currentWords) + " / "
				+ String.format("%3d", baseWords);
		this.targetText.setText(text);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code and a non-null result are checked; resultCode is not.
		if (requestCode == RESULT_LOAD_IMAGE && data != null) {
			Uri selectedImage = data.getData();
			if (selectedImage != null) {

				ContentResolver resolver = this.getContentResolver();
				try {
					// The picked image is decoded, shrunk and written into this new temp file,
					// which is the file that gets uploaded.
					File tempFile = File.createTempFile("cet_icon", ".jpg");
					OutputStream output = new FileOutputStream(tempFile);
					InputStream istream = resolver
							.openInputStream(selectedImage);
					// decodeStream returns null for data it cannot decode; the following getHeight
					// then throws, and the catch below shows the failure toast.
					Bitmap bitmap = BitmapFactory.decodeStream(istream);
					float height = bitmap.getHeight();
					float width = bitmap.getWidth();
					float destHeight = height;
					float destWidth = width;
					// 超过200像素时按比例缩小
					if (height >= 200f || width >= 200f) {
						float scaleHeight = 200f / height;
						if (scaleHeight <= 0) {
							scaleHeight = 1f;
						}
						float scaleWidth = 200f / width;
						if (scaleWidth <= 0) {
							scaleWidth = 1f;
						}
						if (scaleHeight > scaleWidth) {
							destHeight = (int) (height * scaleWidth);
							destWidth = (int) (width * scaleWidth);
						} else {
							destHeight = (int) (height * scaleHeight);
							destWidth = (int) (width * scaleHeight);
						}
					}
					int bitmapWidth = bitmap.getWidth();
					int bitmapHeight = bitmap.getHeight();
					Matrix matrix = new Matrix();
					// Factors are destination size over source size, so an image that skipped the
					// scaling gets a factor of 1 on both axes.
					matrix.postScale(destWidth / bitmapWidth,
							destHeight / bitmapHeight);
					Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0,
							bitmapWidth, bitmapHeight, matrix, true);
					resized.compress(android.graphics.Bitmap.CompressFormat.JPEG,
							100, output);
					bitmap.recycle();
					resized.recycle();
					istream.close();
					output.close();

					// The upload runs only when something was written; its listener reports
					// success when the exception is null.
					if (tempFile.length() > 0) {
						UserUpdater.updateUserIcon(tempFile,
								new UpdateListener() {

									@Override
									public void done(BmobException ex) {
										if (null == ex) {
											Toast.makeText(MainActivity.this,
													"更新头像成功!", Toast.LENGTH_SHORT)
													.show();
										} else {
											Toast.makeText(MainActivity.this,
													"更新头像失败.",
													Toast.LENGTH_SHORT).show();
										}
									}
								});
					}
				} catch (Exception e) {

					// Any failure while opening, decoding, scaling or writing the image, or while
					// the upload is started, ends here with the failure toast.
					e.printStackTrace();
					Toast.makeText(this, "更新头像失败.", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The side menu is built before anything else, since key, touch and message handling all
		// go through it; its subtitle comes from the online config parameter "subtitle".
		sideMenu = new NavigationMenu(this);
		sideMenu.setTitle(OnlineConfigAgent.getInstance().getConfigParams(this,
				"subtitle"));

		// frame fragment
		BmobUpdateAgent.update(this);
		// Created here so that handleMessage can pass dictionary lists and refresh requests to it.
		dataManager = new DictionaryMenu(this);
		homeFragment = new ExamFragment();
		recordFragment = new RecordFragment();
		rankFragment = new RankFragment();
		infoFragment = new InfoFragment();
		// The home page is shown first, which also sets currentFragment, so a later Home click
		// changes nothing.
		showFragment(homeFragment);

		// 底部任务栏
		bottomBar = (LinearLayout) this.findViewById(R.id.bottom_bar);
		targetText = (TextView) this.findViewById(R.id.tv_daily_target);

		menuClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Items are told apart by view id, and these ids are drawable resource ids, so
				// each menu item's view id must equal its icon's drawable id for a case to match.
				// Two ids both open the info page, and the back item finishes the activity.
				switch (v.getId()) {
				case R.drawable.ic_menu_back:
					finish();
					break;
				case R.drawable.ic_menu_home:
					showFragment(homeFragment);
					break;

				case R.drawable.cet_s:
				case R.drawable.ic_menu_test:
					showFragment(infoFragment);
					break;
				case R.drawable.ic_menu_record:
					showFragment(recordFragment);
					break;
				case R.drawable.ic_menu_word:
					showFragment(rankFragment);
					break;
				}
			}
		};
		sideMenu.setItemClickListener(menuClickListener);
		targetText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openSettings();
			}
		});
		// The target text is filled once here and changes only when updateDailyTarget is called
		// again.
		updateDailyTarget();
		sideMenu.closeMenu();
	}

	@Override
	protected void onDestroy() {
		SpeechPlayer.shutdown();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.b.b_2.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.b.b_2.b(this);
	}

	@Override
	protected void onStart() {
		// Registering here and unregistering in onStop limits onToastEvent to events posted while
		// the activity is started.
		super.onStart();
		// add subscriber
		org.greenrobot.eventbus.EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// unsubscriber event
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onToastEvent(ToastEvent event) {
		TipHelper.showToast(this,null);
	}

	/**
	 * A page's action (the contact page's click) closes the page the back stack put on top.
	 */
	@Override
	public void onActionClick() {
		getFragmentManager().popBackStack();
	}
}
