/*
 * Binds a word list to rows of a word test, groups every 20 positions under a header, and switches
 * rows between showing the word and an edit field for spelling it. Per-row state lives in the
 * caller's itemCache SparseArray keyed by position. An entry is created on a row's first bind and
 * reused, so spelled text and the spelled flag survive view recycling and feed each header's
 * spelled count. The two a methods give the group id and build the group header. getView binds a
 * row, and selectedPosition, set by the focus listener, decides which unspelled field takes focus.
 * Change reports from a row's edit field are passed on to the outside dataChangedListener.
 */
package com.evronex.exam.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import util.ui.tip.TipHelper;

import com.evronex.R;
import com.evronex.challenge.DictionaryManager;
import com.evronex.challenge.LikeManager;
import com.evronex.challenge.SpeechPlayer;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.TestItemData;
import com.evronex.entity.exam.TestItemData.OnDataChangedListener;
import com.evronex.widget.exam.spelling.TestEnglishEditText;
import com.marshalchen.common.uimodule.stickygridheaders.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExamListAdapter extends BaseAdapter implements l {

	/**
	 * Position whose edit field should hold focus: set when a field gains focus, and moved forward
	 * in getView past rows already spelled.
	 */
	int selectedPosition;
	Context context;

	List<Recitable> words;
	/**
	 * One background thread shared by every row's edit field, so tasks they submit run one at a
	 * time in submission order.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Each entry is expected to have four '|'-separated parts; headers cycle through the list by
	 * section number.
	 */
	private List<String> sectionTitles = new ArrayList<String>();

	private boolean spellMode = false;
	/**
	 * 测试单词遮罩设置,为true时,未拼写的单词只显示前三个字母,其余字母用*遮罩,同时隐藏查看单词按钮.
	 */
	private boolean maskWords = false;

	/** 表头收藏按钮的点击事件 */
	private OnClickListener clickListener;

	OnDataChangedListener dataChangedListener;

	/**
	 * The caller owns this map; entries are added here the first time a position is bound.
	 */
	private SparseArray<TestItemData> itemCache;

	public ExamListAdapter(Context context,
			SparseArray<TestItemData> itemCache, List<Recitable> words,
			OnDataChangedListener dataChangedListener) {
		this.context = context;
		this.itemCache = itemCache;
		this.words = words;
		this.dataChangedListener = dataChangedListener;
	}

	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setSectionTitles(List<String> sectionTitles) {
		// The list is copied, so later changes to the caller's list do not reach the headers until
		// this is called again.
		this.sectionTitles = new ArrayList<String>(sectionTitles);
	}

	public List<String> getSectionTitles() {
		return sectionTitles;
	}

	public void setMaskWords(boolean maskWords) {
		this.maskWords = maskWords;
	}

	public ExecutorService getExecutor() {
		return executor;
	}

	@Override
	public long a(int position) {
		// Group id: positions 0 to 19 give 0, and 20 to 39 give 1.
		return position / 20;
	}

	// 创建分组的view. 参数position为单词位置,每20个为一组
	@Override
	public View a(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.section, null);
		}
		// 求当前组的长度
		int sectionSize = 20;
		int itemCount = words.size();
		// multiple as pager
		int pagerSize = 20;
		int section = position / pagerSize;
		// The last section may be short. With 45 words and position 43, section is 2, 3 × 20 = 60
		// exceeds 45, so sectionSize is 45 − 40 = 5 and the title reads "41~45".
		if ((section + 1) * pagerSize > itemCount) {
			sectionSize = itemCount - section * pagerSize;
		}
		// 设置表头
		int sectionIndex = section * pagerSize + 1;
		int sectionTail = (section + 1) * pagerSize;
		if (sectionTail > itemCount) {
			sectionTail = itemCount;
		}
		String title = sectionIndex + "~" + sectionTail;
		((TextView) TipHelper.findView(convertView, R.id.tv_range)).setText(title);

		// 表体有多少单词已经拼写过.
		int spelledCount = 0;
		// The full 20 positions of the section are scanned; positions never bound have no cache
		// entry and are not counted.
		for (int i = section * pagerSize; i < (section + 1) * pagerSize; i++) {
			TestItemData data = itemCache.get(i);
			if (data != null && data.hasSpell) {
				spelledCount++;
			}
		}

		((TextView) TipHelper.findView(convertView, R.id.tv_section))
				.setText(spelledCount + " / " + sectionSize);

		TextView tv = (TextView) TipHelper.findView(convertView, R.id.tv_section_text);
		ImageView img = (ImageView) TipHelper.findView(convertView, R.id.iv_section_like);
		img.setVisibility(View.GONE);
		// For a four-part entry, part 0 is the key checked in LikeManager, parts 1 and 2 are shown
		// as lines with part 3 as the count, and the icon carries the whole entry as its tag for
		// clickListener to read. Any other entry leaves the text as it was and the icon hidden.
		if (sectionTitles.size() > 0) {
			int titleIndex = section % sectionTitles.size();
			String sectionTitle = sectionTitles.get(titleIndex);
			String[] tmp = sectionTitle.split("\\|");
			if (tmp.length == 4) {
				String tvText = tmp[1] + "\n" + "已背:" + tmp[3] + "词!\n" + tmp[2];
				tv.setText(tvText);
				img.setVisibility(View.VISIBLE);
				img.setTag(sectionTitle);
				img.setOnClickListener(clickListener);
				if (LikeManager.isLiked(tmp[0])) {
					img.setBackgroundResource(R.drawable.ic_like);
				} else {
					img.setBackgroundResource(R.drawable.ic_not_like);
				}
			}
		}
		return convertView;
	}

	public boolean setSpellMode(boolean mode) {
		// notifyDataSetChanged rebinds the rows, so each switches between word text and edit
		// field; the new mode is returned.
		spellMode = mode;
		notifyDataSetChanged();
		return spellMode;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		return words.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.exam_list_item, null);
		}

		Recitable word = words.get(position);
		// SparseArray.get with a default returns the cached entry if one exists, otherwise the new
		// one, which put then stores. A new TestItemData is built on each call either way.
		TestItemData itemData = itemCache.get(position, new TestItemData(word,
				position));
		itemCache.put(position, itemData);

		// 填充单词的中英文对,这里不用考虑spellMode状态
		TextView tvEnglish = (TextView) TipHelper.findView(convertView,
				R.id.tv_english_no_space);
		tvEnglish.setText(itemData.word.getEnglish());
		TextView tvChinese = (TextView) TipHelper.findView(convertView,
				R.id.tv_chinese);
		tvChinese.setText(itemData.word.getChinese());
		TextView tvBandage = (TextView) TipHelper.findView(convertView,
				R.id.tv_bandage);
		TestEnglishEditText etEnglish = (TestEnglishEditText) TipHelper
				.findView(convertView, R.id.et_english);

		// The edit field gets the row's text views, data, position tag, listeners and executor on
		// every bind, because convertView may have been recycled from another position.
		etEnglish.setTvBandage(tvBandage);
		etEnglish.setTvChinese(tvChinese);
		etEnglish.setTvEnglish(tvEnglish);

		etEnglish.setTestData(itemData);
		etEnglish.setTag(position);
		etEnglish.setDataChangedListener(itemDataListener);
		etEnglish.setOnFocusChangeListener(focusListener);
		etEnglish.setExecutor(executor);
		// Puts back whatever has been spelled so far for this word.
		etEnglish.setText(itemData.spell);

		// Only unspelled words are masked. Everything after the third letter becomes '*', so
		// "apple" shows as "app**"; words of three letters or fewer are shown as they are.
		if (maskWords && !itemData.hasSpell) {
			if (itemData.word.getEnglish().length() > 3) {
				String origin = itemData.word.getEnglish();
				int wordLength = origin.length();
				int maskLength = wordLength - 3;
				char[] tmps = origin.toCharArray();
				int len = origin.length();
				for (int i = 0; i < maskLength; i++) {
					tmps[len - i - 1] = '*';
				}
				String hideText = String.valueOf(tmps);
				tvEnglish.setText(hideText);
			}
		}

		etEnglish.queryHistory(itemData.word.getEnglish());

		// 处理拼写状态
		if (!spellMode) {
			tvEnglish.setVisibility(View.VISIBLE);
			etEnglish.setVisibility(View.GONE);
		} else {
			if (itemData.hasSpell) {
				tvEnglish.setVisibility(View.VISIBLE);
				etEnglish.setVisibility(View.GONE);
				if (selectedPosition == position) {
					// When the selected row is already spelled, the selection moves to the next
					// position, so the next unspelled row can take focus when it is bound.
					selectedPosition++;
				}
			} else {
				tvEnglish.setVisibility(View.GONE);
				etEnglish.setVisibility(View.VISIBLE);
				if (selectedPosition == position) {
					// Focus goes to the selected row's field, with the cursor after any text
					// already there.
					etEnglish.requestFocus();
					etEnglish.setSelection(etEnglish.getText()
							.length());
				}
			}
		}

		ImageButton ibPronounce = (ImageButton) TipHelper.findView(convertView,
				R.id.ib_pronounce);
		// Both buttons carry their position as tag, which the click listeners use to pick the word
		// from words.
		ibPronounce.setTag(position);
		ibPronounce.setOnClickListener(pronounceListener);
		ImageButton ibInfo = (ImageButton) TipHelper.findView(convertView,
				R.id.ib_info);
		ibInfo.setTag(position);
		ibInfo.setOnClickListener(infoListener);
		if (maskWords) {
			ibInfo.setVisibility(View.GONE);
		} else {
			ibInfo.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private OnDataChangedListener itemDataListener = new OnDataChangedListener() {
		@Override
		public void onDataChange(View view, int groupIndex, int childIndex) {
			if (dataChangedListener != null) {
				// The outside listener may be null, in which case reports are dropped.
				dataChangedListener.onDataChange(view, groupIndex, childIndex);
			}
		}
	};

	// 查看单词详情事件
	private OnClickListener infoListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			Recitable data = words.get(position);
			DictionaryManager.showMoreInfo(context, data.getEnglish());
		}
	};

	// 发音事件
	private OnClickListener pronounceListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			Recitable data = words.get(position);
			SpeechPlayer.speak(data.getEnglish());
		}
	};

	// focus listener
	private OnFocusChangeListener focusListener = new OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				// The focused field's tag becomes selectedPosition and its background is tinted
				// with MULTIPLY; losing focus clears the tint.
				selectedPosition = (Integer) v.getTag();
				v.getBackground().setColorFilter(0xFFB0E0E6,
						PorterDuff.Mode.MULTIPLY);
			} else {
				v.getBackground().clearColorFilter();
			}
		}
	};

}
