/*
 * Screen for moving study records between the local word database and the cloud through
 * CloudService. Download starts the service with code 0. The batch button splits studied words
 * into pages of 200, each shown as a button that holds its page; clicking one starts the service
 * with code 2 and that page. The upload button asks RecordSync for the record count of the typed
 * user id and shows it as a tip via messageHandler.
 */
package com.evronex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evronex.CET;
import com.evronex.AppModule;
import com.evronex.R;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.CetUser;
import com.evronex.entity.cloud.Record;
import com.evronex.service.CloudService;
import com.evronex.sync.CountCallback;
import com.evronex.sync.RecordSync;

import java.util.ArrayList;
import java.util.List;

import util.ui.tip.TipHelper;

public class RecordActivity extends Activity implements AppModule {

	private TextView aliasText;

	private TextView userIdText;

	private TextView recordCountText;

	Button downloadButton;

	Button uploadButton;

	EditText inputText;

	LinearLayout batchContainer;

	private Button batchButton;

	/**
	 * Created on the main thread, so handleMessage runs there. onCount sends what 1003 with the
	 * count in arg1, so the tip is shown from the UI thread whichever thread reports the count.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			// record count of the queried user
			case 1003:
				TipHelper.showTip(RecordActivity.this, downloadButton, "下载记录 " + message.arg1 + " 条");
				break;
			default:
				break;
			}
		}
	};

	OnClickListener rangeClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			@SuppressWarnings("unchecked")
			ArrayList<Record> records = (ArrayList<Record>) v.getTag();
			if (records != null && !records.isEmpty()) {
				Intent intent = new Intent(RecordActivity.this, CloudService.class);
				intent.putExtra("service", 2);
				intent.putExtra("service_data", records);
				RecordActivity.this.startService(intent);
				// Disabling the button stops the same page from being sent twice.
				v.setEnabled(false);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		downloadButton = (Button) findViewById(R.id.download_button);
		uploadButton = (Button) findViewById(R.id.upload_button);
		inputText = (EditText) findViewById(R.id.input_edittext);
		aliasText = (TextView) this.findViewById(R.id.alias_text);
		userIdText = (TextView) this.findViewById(R.id.user_id_text);
		recordCountText = (TextView) this.findViewById(R.id.record_count_text);
		batchButton = (Button) this.findViewById(R.id.batch_button);
		batchContainer = (LinearLayout) findViewById(R.id.batch_container);
		downloadButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RecordActivity.this, CloudService.class);
				intent.putExtra("service", 0);
				RecordActivity.this.startService(intent);
			}
		});

		batchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TipHelper.showTip(RecordActivity.this, batchContainer, "请点击下面按钮进行分批上传记录", Toast.LENGTH_SHORT);
				int count = WordDatabase.countStudiedWords();
				// Clears earlier rows, so pressing the batch button again rebuilds them instead of
				// adding duplicates.
				batchContainer.removeAllViews();
				LinearLayout layout = null;
				// len is the record offset and i the button index. With count 450 the loop runs
				// for len 0, 200 and 400, giving labels 1-200, 201-400 and 401-450. A count of 0
				// adds no buttons.
				for (int i = 0, len = 0; len < count; i++, len += 200) {
					int from = len + 1;
					int to = len + 200 > count ? count : len + 200;
					List<Record> records = WordDatabase.loadRecordPage(len, 200);
					// A new horizontal row starts at buttons 0, 5, 10 and so on, so each row holds
					// at most five equal-width buttons.
					if (i % 5 == 0) {
						layout = new LinearLayout(RecordActivity.this);
						layout.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
								android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
						layout.setOrientation(LinearLayout.HORIZONTAL);
						batchContainer.addView(layout);
					}
					Button b = new Button(RecordActivity.this);
					b.setText(from + "-" + to);
					b.setLayoutParams(new LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1));
					b.setTag(records);
					layout.addView(b);
					b.setOnClickListener(rangeClickListener);
				}
			}
		});

		uploadButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RecordSync.countUserRecords(inputText.getText().toString(), new CountCallback() {
					@Override
					public void onCount(int count) {
						messageHandler.sendMessage(messageHandler.obtainMessage(1003, count, 0));
					}
				});
			}
		});
		// With no current user, the three text views keep their layout text.
		if (CET.getCurrentUser() != null) {
			CetUser u = CET.getCurrentUser();
			aliasText.setText(u.getAlias());
			userIdText.setText("" + u.getObjectId());
			recordCountText.setText("" + WordDatabase.countStudiedWords());
		}
	}
}
