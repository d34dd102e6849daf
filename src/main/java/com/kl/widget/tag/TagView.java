/*
 * Vertical tag: a head label above a content column that holds an icon, read from the TagView
 * styleable attributes and flipped upside down by ROOT_BOTTOM. Its height animates either through
 * growRunnable, posted by expandTo, or through shrinkRunnable, posted by the public collapseTo.
 * Both share currentSize, targetSize and step, repost every 30 ms, and report each frame to the
 * HeightChangeListener. initHeight is the base of every expandTo target and comes from the first
 * layout unless setInitHeight supplied it.
 */
package com.kl.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evronex.R;
import android.animation.ObjectAnimator;

public class TagView extends LinearLayout implements TagItem {

	LinearLayout contentLayout;
	private ImageView iconView;

	private AttributeSet attrs;
	private Context context;
	HeightChangeListener heightListener;
	int initHeight, currentSize = 0, targetSize = 0;

	private boolean expanded = true;

	private TextView headView;

	public TagView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
		init();
	}


	private void init() {
		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagView);
		final int headPadding = 15;
		setOrientation(VERTICAL);
		setGravity(Gravity.BOTTOM);
		scrollBy(0, -4);

		// head tag
		headView = new TextView(context);
		headView.setText(ta.getText(R.styleable.TagView_headText));
		headView.setGravity(Gravity.CENTER);
		headView.setPadding(0, headPadding, 0, headPadding);
		addView(headView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// content
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(VERTICAL);
		contentLayout.setPadding(2, 5, 2, 0);
		contentLayout.setMinimumWidth(80);
		contentLayout.setMinimumHeight(20);
		contentLayout.setBackgroundResource(R.drawable.tag_bg);
		// Added after the head, so the children are head then content column, and onLayout moves
		// anything from index 2 on.
		addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		iconView = new ImageView(context);
		iconView.setImageDrawable(ta.getDrawable(R.styleable.TagView_iconDrawable));
		contentLayout.addView(iconView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// reflect
		rootMode = ta.getInt(R.styleable.TagView_root, ROOT_TOP);
		// The default is ROOT_TOP, which is 1; only the value 0, ROOT_BOTTOM, flips the view.
		switch (rootMode) {
			case ROOT_BOTTOM:
				ObjectAnimator.ofFloat(this, "rotationX", new float[]{180f}).setDuration(0).start();
				ObjectAnimator.ofFloat(headView, "rotationX", new float[]{180f}).setDuration(0).start();
				ObjectAnimator.ofFloat(iconView, "rotationX", new float[]{180f}).setDuration(0).start();

				break;

		}

		ta.recycle();
	}

	/**
	 * step is 30% of the remaining distance, e.g. initHeight 100, currentSize 0, target 150 gives
	 * 50 * 30 / 100 = 15 px per frame. Under 4 px that rounds to 0, so the step is then the whole
	 * distance.
	 */
	private void expandTo(int height, int duration) {
		targetSize = height;
		step = (targetSize - (currentSize + initHeight)) * 30 / 100;
		if (step == 0) step = targetSize - (currentSize + initHeight);
		removeCallbacks(growRunnable);
		post(growRunnable);
	}

	/**
	 * duration is the divisor here, so 0 throws ArithmeticException. shrinkRunnable moves
	 * currentSize itself to the target, so the step is measured from currentSize alone.
	 */
	public final void collapseTo(int height, int duration) {
		targetSize = height;
		// For example, currentSize 50 with collapseTo(0, 100) gives -15 per frame, so currentSize
		// goes 35, 20, 5 and then clamps to 0. A smaller duration gives a bigger step:
		// collapseTo(60, 30) from 0 moves the whole 60 in one frame.
		step = (targetSize - currentSize) * 30 / duration;
		// The step is zero whenever the distance times 30 is smaller than the duration, so the
		// whole distance is then covered in one frame.
		if (step == 0) step = targetSize - currentSize;
		removeCallbacks(shrinkRunnable);
		post(shrinkRunnable);
	}

	public final void setHeadVisible(boolean visibility) {
		if (visibility)
			headView.setVisibility(View.VISIBLE);
		else headView.setVisibility(View.INVISIBLE);
	}

	/**
	 * With etDefault the target is 50 px beyond initHeight; collapsing targets a total of 20 px,
	 * and is ignored while initHeight is still 0.
	 */
	public final void setExpanded(boolean expanded, boolean etDefault) {
		this.expanded = expanded;
		if (this.expanded) {
			if (etDefault)
				expandTo(initHeight + 50, 100);
			else {
				expandTo(initHeight, 100);
			}
		} else {
			if (initHeight == 0) {
				return;
			} else {
				expandTo(20, 100);
			}
		}
	}

	public String getHeadText() {
		return headView.getText().toString();
	}

	/**
	 * A nonzero value set before the first layout stops onLayout from measuring, and also from
	 * doing its auto-collapse, so this height becomes the base of every target.
	 */
	public void setInitHeight(int height) {
		this.initHeight = height;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Walking backwards and appending places the moved views after the icon in reverse order:
		// XML children A, B end as icon, B, A.
		for (int i = getChildCount() - 1; i >= 2; i--) {
			View v = getChildAt(i);
			removeView(v);
			contentLayout.addView(v);
			if (rootMode == ROOT_BOTTOM)
				ObjectAnimator.ofFloat(v, "rotationX", new float[]{180f}).setDuration(0).start();
		}
		if (initHeight == 0) {
			// A zero measurement leaves initHeight at 0, so the next layout measures again; a tag
			// created collapsed shrinks to 20 once it measures more than that.
			initHeight = contentLayout.getHeight();
			if (initHeight > 20) {
				if (!expanded) {
					expandTo(20, 100);
				}
			}
		}
	}

	public void setHeadText(String text) {
		headView.setText(text);
	}

	public void setHeightChangeListener(HeightChangeListener listener) {
		this.heightListener = listener;
	}

	/**
	 * Shared by both runnables; its sign comes from whichever of expandTo or collapseTo ran last.
	 */
	int step = 0;
	private int rootMode;

	/**
	 * Compares the total height with the target. For example, initHeight 100 and target 150 give
	 * step 15; currentSize goes 15, 30, 45, then 60 overshoots and is clamped to 50, for a height
	 * of 150, with no further frames.
	 */
	Runnable growRunnable = new Runnable() {

		@Override
		public void run() {
			if (currentSize + initHeight < targetSize) {
				currentSize += step;

				if (currentSize + initHeight > targetSize) {
					currentSize = targetSize - initHeight;
				} else {
					postDelayed(growRunnable, 30);
				}
			} else if (currentSize + initHeight > targetSize) {
				currentSize += step;
				if (currentSize + initHeight < targetSize) {
					currentSize = targetSize - initHeight;
				} else {
					postDelayed(growRunnable, 30);

				}
			}

			if (heightListener != null) {
				// The listener gets the total height, including the final clamped frame and frames
				// where nothing moved.
				heightListener.onHeightChanged(targetSize, currentSize + initHeight);
			}

			ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
			layoutParams.height = initHeight + currentSize;
			contentLayout.setLayoutParams(layoutParams);

		}
	};

	/**
	 * Here targetSize means extra height beyond initHeight, so collapseTo(h) ends at a total of
	 * initHeight + h.
	 */
	Runnable shrinkRunnable = new Runnable() {

		@Override
		public void run() {
			if (currentSize < targetSize) {
				currentSize += step;
				if (currentSize > targetSize) {
					currentSize = targetSize;
				} else {
					postDelayed(shrinkRunnable, 30);
				}
			} else if (currentSize > targetSize) {
				currentSize += step;
				if (currentSize < targetSize) {
					currentSize = targetSize;
				} else {
					postDelayed(shrinkRunnable, 30);

				}
			}

			if (heightListener != null) {
				// Unlike growRunnable, the listener receives currentSize alone, not the total
				// height.
				heightListener.onHeightChanged(targetSize, currentSize);
			}
			ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
			layoutParams.height = initHeight + currentSize;
			contentLayout.setLayoutParams(layoutParams);

		}
	};
	/**
	 * Values of the root attribute for this vertical tag.
	 */
	public static final int ROOT_TOP = 1;
	public static final int ROOT_BOTTOM = 0;

}
