/*
 * An EditText for a spelling test that compares each edit with the English word of the bound
 * TestItemData. The field and two linked labels turn blue for a match, light blue for a correct
 * prefix, red for a mismatch and black when empty. Until the word has been spelled correctly once,
 * each edit reports a status to an OnDataChangedListener, and the first correct spelling hides the
 * field and shows the English label. queryHistory looks up past results on an executor and posts a
 * BandageTask back to set a third label.
 */
package com.evronex.widget.exam.spelling;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evronex.CET;
import com.evronex.R;
import com.evronex.entity.exam.TestItemData;
import com.evronex.entity.exam.TestItemData.OnDataChangedListener;

import java.util.concurrent.ExecutorService;

public class TestEnglishEditText extends EditText implements TextWatcher {

	private TextView tvEnglish;
	private TextView tvChinese;
	private TextView tvBandage;
	private TestItemData testData;
	private ExecutorService executor;
	private OnDataChangedListener dataChangedListener;
	
	/**
	 * One reusable task per status, posted from the executor thread so that setBandage runs on the
	 * UI thread.
	 */
	final BandageTask wrongBandageTask = new BandageTask(this, BandageTask.RUN_WRONG);
	final BandageTask rightBandageTask = new BandageTask(this, BandageTask.RUN_RIGHT);
	final BandageTask clearBandageTask = new BandageTask(this, BandageTask.RUN_CLEAR);
	
	public TestEnglishEditText(Context context) {
		super(context);
		init();
	}
	
	public TestEnglishEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TestEnglishEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		Drawable closeIcon = getResources().getDrawable(R.drawable.icon_edit_close);
		// setCompoundDrawables needs its bounds already set. This draws the close icon at 50 by 50
		// pixels on the right edge.
		closeIcon.setBounds(0, 0, 50, 50);
		setCompoundDrawables(null, null, closeIcon, null);
		addTextChangedListener(this);
	}
	
	final void setBandage(int status) {
		if (tvBandage == null) return ;
		if (status == BandageTask.RUN_WRONG) {
			tvBandage.setTextColor(Color.RED);
			tvBandage.setText("错");
		} else if (status == BandageTask.RUN_RIGHT) {
			tvBandage.setTextColor(Color.BLUE);
			tvBandage.setText("记");
		} else if (status == BandageTask.RUN_CLEAR) {
			tvBandage.setTextColor(Color.BLUE);
			tvBandage.setText("");
		}
	}
	
	public final void queryHistory(final String english) {
		// Does nothing without an executor or after it has been shut down. The query runs off the
		// UI thread.
		if (executor == null || executor.isShutdown()) return ;
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				// 查询曾经是否已经记过了
				final SQLiteDatabase db = CET.getDatabase().getReadableDatabase();
				// Only rows for this word with a nonzero rightdate or wrongdate count, and only
				// the first row is read.
				Cursor result = db.query("dic", null, "english = ? and ( rightdate <> 0 or wrongdate <> 0 ) ", 
						new String[] { english }, null, null, null);
				if (result.moveToFirst()) {
					int rightdate = result.getInt(result.getColumnIndex("rightdate"));
					int wrongdate = result.getInt(result.getColumnIndex("wrongdate"));
					// A larger wrongdate than rightdate shows the wrong mark, as with rightdate 5
					// and wrongdate 9. Equal values count as right.
					if (rightdate < wrongdate) {
						post(wrongBandageTask);
					} else {
						post(rightBandageTask);
					}
				} else {
					post(clearBandageTask);
				}
				result.close();
			}
		});
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
		// 绑定了数据才执行
		if (dataChangedListener == null || testData == null)
			return ;
		
		// 所需要验证的单词是否与拼写相同
		String englishWord = testData.word.getEnglish();
		String spelling = s.toString();
		// The spelling is stored on every edit, including an empty one, whose status stays 0.
		testData.spell = spelling; // 更新数据
		
		boolean isCorrect = false;
		int status = 0;
		
		if (s.length() == 0) {
			if (tvEnglish != null && tvChinese != null) {
				tvEnglish.setTextColor(Color.BLACK);
				tvChinese.setTextColor(Color.BLACK);
			}
			this.setTextColor(Color.BLACK);
		} else {
			// The match is case-sensitive.
			if (englishWord.equals(spelling)) {
				isCorrect = true;
				status = BandageTask.RUN_RIGHT;
				this.setTextColor(Color.BLUE);
				if (tvEnglish != null && tvChinese != null) {
					tvEnglish.setTextColor(Color.BLUE);
					tvChinese.setTextColor(Color.BLUE);
				}
			} else if (englishWord.indexOf(spelling) == 0) { // 提示拼对了，可继续拼后面部分
				// A prefix such as "app" for "apple" lands here. "ppl" has indexOf 1 and falls
				// through to wrong. RUN_GOOD has the value 3.
				status = BandageTask.RUN_GOOD;
				this.setTextColor(Color.rgb(15, 135,255));
				if (tvEnglish != null && tvChinese != null) {
					tvEnglish.setTextColor(Color.rgb(15, 135,255));
					tvChinese.setTextColor(Color.rgb(15, 135,255));
				}
			} else {
				status = BandageTask.RUN_WRONG;
				this.setTextColor(Color.RED);
				if (tvEnglish != null && tvChinese != null) {
					tvEnglish.setTextColor(Color.RED);
					tvChinese.setTextColor(Color.RED);
				}
			}
		}
		
		// After the first correct spelling, hasSpell stays true: later edits still recolor and
		// store the text but no longer notify the listener. tvEnglish is used here without a null
		// check, so it must be set first.
		if (testData.hasSpell == false) {
			testData.hasSpell = isCorrect;
			if (isCorrect){
				this.setVisibility(View.GONE);
				tvEnglish.setVisibility(View.VISIBLE);
			}
			dataChangedListener.onDataChange(this, testData.index, status);
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * One method serves both TextView's own onTextChanged hook and the TextWatcher callback, since
	 * they share a signature. Calling super keeps TextView's own handling.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
	}

	public void setDataChangedListener(OnDataChangedListener dataChangedListener) {
		this.dataChangedListener = dataChangedListener;
	}

	public void setExecutor(ExecutorService executor) {
		this.executor = executor;
	}

	public void setTestData(TestItemData testData) {
		this.testData = testData;
		
	}

	public void setTvBandage(TextView tvBandage) {
		this.tvBandage = tvBandage;
	}
	public void setTvChinese(TextView tvChinese) {
		this.tvChinese = tvChinese;
	}
	public void setTvEnglish(TextView tvEnglish) {
		this.tvEnglish = tvEnglish;
	}

}
