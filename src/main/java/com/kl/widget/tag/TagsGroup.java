/*
 * Single-choice group for its TagItem children. After every layout it caches each child's visible
 * rectangle. dispatchTouchEvent hit-tests the event's raw position against that cache. A tag under
 * a moving or pressed finger is previewed expanded with its head shown, and on ACTION_UP it
 * becomes checked and the OnCheckListener is told. Every event is consumed here, so children never
 * receive touches themselves.
 */
package com.kl.widget.tag;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class TagsGroup extends LinearLayout {

	/**
	 * Indexed like the children at the last layout. dispatchTouchEvent indexes it for every child,
	 * so it needs a layout to have run since the children last changed.
	 */
	private Rect[] rects;
	private OnCheckListener checkListener;
	private int checkedId = -1;

	public TagsGroup(Context context) {
		super(context);
	}

	public TagsGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/*
	 * cache each child's global visible rect
	 */
	public final void cacheChildRects() {
		int count = getChildCount();
		rects = new Rect[count];
		for (int i = 0; i < count; i++) {
			Rect rect = new Rect();
			View child = getChildAt(i);
			// Each rectangle is stored for comparison with the event's raw coordinates in
			// dispatchTouchEvent.
			child.getGlobalVisibleRect(rect);
			rects[i] = rect;
		}
	}

	/*
	 * set element check by id programmatically
	 */
	public final void setChecked(int id) {
		// Collapses every tag and hides its head, then expands the matching tag to its measured
		// size. The listener is called for each child whose id matches, and checkedIndex is left
		// unchanged.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof TagItem) {
				TagItem tagView = (TagItem) child;
				tagView.setExpanded(false, false);
				tagView.setHeadVisible(false);
				if (tagView.getId() == id) {
					tagView.setExpanded(true, false);
					checkedId = child.getId();
					if (checkListener != null) {
						checkListener.onChecked(checkedId);
					}
				}
			}
		}
	}

	/**
	 * Fallback used when findViewById cannot locate the checked tag by checkedId.
	 */
	private int checkedIndex = -1;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int count = getChildCount();
		int rawX = (int) ev.getRawX();
		int rawY = (int) ev.getRawY();
		boolean find = false;
		for (int ii = 0; ii < count; ii++) {
			View child = getChildAt(ii);
			if (child instanceof TagItem) {
				TagItem tagView = (TagItem) child;
				// Every event first collapses all tags, so at most the touched one and the checked
				// one end up open.
				tagView.setExpanded(false, false);
				tagView.setHeadVisible(false);
				if (rects[ii].contains(rawX, rawY)) {
					// While the finger is down or moving over a tag it is shown larger with its
					// head. ACTION_UP then settles it to its measured size with the head hidden.
					tagView.setExpanded(true, true);
					tagView.setHeadVisible(true);
					find = true;
					// isShown is true only when the tag and all its ancestors are visible, so
					// hidden tags preview but never become checked.
					if (child.isShown()) {
						if (ev.getAction() == MotionEvent.ACTION_UP) {
							checkedId = child.getId();
							checkedIndex = ii;
							tagView.setHeadVisible(false);
							tagView.setExpanded(true, false);
							if (checkListener != null) {
								checkListener.onChecked(checkedId);
							}
						}
					}
				}
			}
		}
		// A touch outside every tag re-expands the checked tag that the loop just collapsed. With
		// nothing checked, both ids are -1 and getChildAt returns null, so all tags stay
		// collapsed.
		if (!find) {
			View v = findViewById(checkedId);
			if (v != null && v instanceof TagItem) {
				((TagItem) v).setExpanded(true, false);
			} else {
				View child = getChildAt(checkedIndex);
				if (child != null && child instanceof TagItem) {
					((TagItem) child).setExpanded(true, false);
				}
			}
		}

		// Consuming every event without calling super means click handlers on the children never
		// run.
		return true;
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Rebuilt on every layout, so the cache follows size changes from the tag animations, each
		// of which sets new layout params.
		cacheChildRects();
	}

	public void setOnCheckListener(OnCheckListener listener) {
		this.checkListener = listener;
	}
}
