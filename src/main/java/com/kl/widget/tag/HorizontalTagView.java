/*
 * Horizontal tag made of a head label and a content strip holding text and an icon, all read from
 * the TagView styleable attributes. With root set to ROOT_RIGHT the row is mirrored. Extra
 * children declared in XML are moved into the strip on every layout pass. The strip width animates
 * through growRunnable, which expandTo posts and which reposts itself every 30 ms, moving
 * currentSize toward the target. The target is measured against initWidth, the strip width taken
 * at first layout. TagsGroup drives expansion through the TagItem methods.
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

public class HorizontalTagView extends LinearLayout implements TagItem {

	LinearLayout contentLayout;
	private ImageView iconView;
	private TextView textView;

	private AttributeSet attrs;
	private Context context;
	private HeightChangeListener heightListener;

	private boolean expanded = true;

	private TextView headView;
	int initWidth;

	public HorizontalTagView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public HorizontalTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
		init();
	}

	private void init() {
		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagView);
		final int headPadding = 15;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.BOTTOM);
		scrollBy(4, 0);

		// head tag
		headView = new TextView(context);
		headView.setText(ta.getText(R.styleable.TagView_headText));
		headView.setGravity(Gravity.CENTER);
		headView.setPadding(headPadding, 0, headPadding, 0);
		addView(headView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		// content
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(HORIZONTAL);
		contentLayout.setPadding(0, 2, 5, 2);
		contentLayout.setMinimumWidth(20);
		contentLayout.setMinimumHeight(50);
		contentLayout.setBackgroundResource(R.drawable.horizontal_tag_bg);
		// Right gravity keeps the text and icon against the end of the strip when it is wider than
		// they need.
		contentLayout.setGravity(Gravity.RIGHT);
		// Inserted at index 0, before the head view, so the children are strip then head, and
		// onLayout treats index 2 onward as extra XML children.
		addView(contentLayout, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		textView = new TextView(context);
		textView.setText(ta.getString(R.styleable.TagView_text));
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(5, 2, 10, 2);
		textView.setSingleLine();
		textView.setTextColor(0xff5fb5ec);
		contentLayout.addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		// icon
		iconView = new ImageView(context);
		iconView.setImageDrawable(ta.getDrawable(R.styleable.TagView_iconDrawable));
		contentLayout.addView(iconView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		// reflect
		rootMode = ta.getInt(R.styleable.TagView_root, ROOT_LEFT);
		switch (rootMode) {
			case ROOT_RIGHT:
				// Zero-duration animators apply the rotation at once. Rotating the row mirrors the
				// layout, and rotating the head, text and icon a second time turns them back so
				// they still read normally.
				ObjectAnimator.ofFloat(this, "rotationY", new float[]{180f}).setDuration(0).start();
				ObjectAnimator.ofFloat(headView, "rotationY", new float[]{180f}).setDuration(0).start();
				ObjectAnimator.ofFloat(textView, "rotationY", new float[]{180f}).setDuration(0).start();
				ObjectAnimator.ofFloat(iconView, "rotationY", new float[]{180f}).setDuration(0).start();
				break;
		}

		ta.recycle();
	}

	/**
	 * step is 30% of the remaining distance and is fixed at the call, e.g. initWidth 120,
	 * currentSize 0, target 20 gives (20 - 140) ... (20 - 120) * 30 / 100 = -30 px per frame.
	 * Under 4 px that rounds to 0, so the step is then the whole distance.
	 */
	private void expandTo(int width, int duration) {
		targetSize = width;
		step = (targetSize - (currentSize + initWidth)) * 30 / 100;
		if (step == 0) step = targetSize - (currentSize + initWidth);
		// Removing the pending runnable first keeps a single chain of frames running, so a new
		// target replaces the old animation instead of running alongside it.
		removeCallbacks(growRunnable);
		post(growRunnable);
	}

	public final void setHeadVisible(boolean visibility) {
		headView.setVisibility(visibility ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
	}

	/**
	 * Expanded with etDefault targets 100 px beyond the first measured width. Collapsed targets 20
	 * px. Before the first layout, when initWidth is 0, collapsing does nothing.
	 */
	public final void setExpanded(boolean expanded, boolean etDefault) {
		this.expanded = expanded;
		if (this.expanded) {
			if (etDefault)
				expandTo(initWidth + 100, 100);
			else {
				// Without etDefault the target is the measured width itself, so currentSize
				// returns to 0.
				expandTo(initWidth, 100);
			}
		} else {
			if (initWidth == 0) {
				return;
			} else {
				expandTo(20, 100);
			}
		}
	}

	public String getHeadText() {
		return headView.getText().toString();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Walking from the end keeps the indexes still to visit valid while views are removed.
		// Each view goes to the strip's front, so XML children A, B end up as A, B, text, icon.
		for (int i = getChildCount() - 1; i >= 2; i--) {
			View v = getChildAt(i);
			removeView(v);
			contentLayout.addView(v, 0);
			// Moved views are flipped as well, so they read normally inside a mirrored row.
			if (rootMode == ROOT_RIGHT)
				ObjectAnimator.ofFloat(v, "rotationY", new float[]{180f}).setDuration(0).start();
		}
		// The strip's first laid-out width becomes initWidth, the base every target is measured
		// against. A tag created collapsed shrinks to 20 once it is measured.
		if (initWidth == 0) {
			// If the strip measures 0, initWidth stays 0 and is measured again on the next layout.
			// After the first nonzero value, later layouts, including those caused by the
			// animation, never re-measure it.
			initWidth = contentLayout.getWidth();
			if (initWidth > 20) {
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
	 * The strip width is always initWidth + currentSize; currentSize goes negative when
	 * collapsing, for example -100 for initWidth 120 and target 20.
	 */
	int currentSize = 0;
	int targetSize = 0;
	int step = 0;
	private int rootMode;

	/**
	 * Each frame adds the fixed step. Overshooting the target clamps and stops; otherwise another
	 * frame is posted in 30 ms. For example, initWidth 120 and target 220 give step 30, then 150,
	 * 180, 210, and the fourth frame clamps currentSize to 100 for a width of 220. The step's sign
	 * is set by expandTo, and each branch relies on it pointing toward the target.
	 */
	Runnable growRunnable = new Runnable() {

		@Override
		public void run() {
			if (currentSize + initWidth < targetSize) {
				currentSize += step;

				if (currentSize + initWidth > targetSize) {
					currentSize = targetSize - initWidth;
				} else {
					postDelayed(growRunnable, 30);
				}
			} else if (currentSize + initWidth > targetSize) {
				currentSize += step;
				if (currentSize + initWidth < targetSize) {
					currentSize = targetSize - initWidth;
				} else {
					postDelayed(growRunnable, 30);

				}
			}

			// Layout params are written on every run, including the last one when no branch moved,
			// and this triggers a new layout.
			ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
			layoutParams.width = initWidth + currentSize;
			contentLayout.setLayoutParams(layoutParams);

		}
	};

	/**
	 * Same stepping as growRunnable, except that targetSize is compared with currentSize itself
	 * rather than with the strip's total width.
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

			ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
			layoutParams.width = initWidth + currentSize;
			contentLayout.setLayoutParams(layoutParams);

		}
	};
	/**
	 * Values of the root attribute; only ROOT_RIGHT changes the layout.
	 */
	public static final int ROOT_LEFT = 2;
	public static final int ROOT_RIGHT = 3;

}
