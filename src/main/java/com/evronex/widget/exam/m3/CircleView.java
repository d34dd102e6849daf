/*
 * Shows a vertical, scrollable list of CircleItemViews, one per Recitable, and moves the selection
 * as the list scrolls. setItems builds the items inside a single LinearLayout container.
 * onScrollChanged maps the scroll offset to an item index and moves the selection. removeItem
 * drops an item and reselects at the same index. The methods share selectedIndex and the items
 * list, which must stay in step with the container's children.
 */
package com.evronex.widget.exam.m3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evronex.entity.exam.Recitable;

import java.util.ArrayList;

public class CircleView extends ScrollView {

	private LinearLayout container;
	private Context context;
	private int selectedIndex = 0;
	private ArrayList<CircleItemView> items = new ArrayList<CircleItemView>();
	/**
	 * Set by removeItem. The next onScrollChanged call with items present then returns before
	 * changing the selection and resets the flag.
	 */
	private boolean ignoreScroll = false;

	public CircleView(final Context context) {
		super(context);
		initContainer(context);
	}

	public CircleView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initContainer(context);
	}

	public CircleView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		initContainer(context);
	}

	private void initContainer(final Context context) {
		this.context = context;
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		addView(container);
	}

	public final Recitable removeItem(final CircleItemView item) {
		items.remove(item);

		// 缩小消失动画
		Animation shrinkOut = new ScaleAnimation(1f, 0f, 1f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		shrinkOut.setDuration(1000);
		item.startAnimation(shrinkOut);

		container.removeView(item); // 移除选中项

		ignoreScroll = true; // 忽略滚动事件，避免多次滚动切换

		// Clamp the index when it is now at or past the end. With three items and index 2,
		// removing one leaves size 2 and index 1. If nothing is left, the method returns null
		// instead of the removed word.
		if (selectedIndex >= items.size()) {
			selectedIndex = items.size() - 1;
			if (items.isEmpty()) // 如果已经全部移除完了
				return null;
		}

		// 将新的选中项切换到动画缩小方框下
		items.get(selectedIndex).setSelected(true);
		return item.getWord();
	}

	public final void clearItems() {
		scrollTo(0, 0);
		if (container != null) {
			container.removeAllViews();
			items.clear();
		}
	}

	public final void setItems(ArrayList<Recitable> list,
			OnCircleItemSelectedListener listener) {
		// An empty list leaves the current items untouched. Only the items list is cleared below;
		// views already in the container stay until clearItems removes them.
		if (container == null || list.isEmpty())
			return;
		items.clear();
		selectedIndex = 0;

		for (int i = 0; i < list.size(); i++) {
			Recitable word = list.get(i);
			String itemText = word.getEnglish();
			CircleItemView itemView = new CircleItemView(context);
			itemView.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT));
			itemView.setWord(word);
			itemView.setText(itemText);
			itemView.setOnSelectedListener(listener);
			items.add(itemView);
			container.addView(itemView);
		}

		// Selecting the first item also notifies the listener once.
		items.get(selectedIndex).setSelected(true);
	}

	public final boolean isEmpty() {
		return items.isEmpty();
	}

	@Override
	public void fling(int velocityY) {
		// Quarters the fling speed, so 4000 px/s becomes 1000 and a fling travels a shorter
		// distance.
		super.fling(velocityY / 4);
	}

	public CircleItemView getSelectedCircleItem() {
		// Returns null when the list is empty or selectedIndex is at or past the end.
		if (selectedIndex < items.size() && (!items.isEmpty()))
			return items.get(selectedIndex);
		return null;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		// A ScrollView holds one direct child, so this fetches the container again.
		container = (LinearLayout) getChildAt(getChildCount() - 1);

		if (!items.isEmpty()) {
			int margin = 60;
			// The index is the scroll offset plus 60, divided by the height of the last item,
			// which treats all items as the same height. With items 100 px high, y = 250 gives 310
			// / 100 = 3.
			int newSelectedIndex = (y + margin)
					/ container.getChildAt(container.getChildCount() - 1)
							.getHeight();

			// When the scroll position has not moved and the index is the second-to-last item, the
			// last item is chosen instead, so the end of the list can still be selected.
			if (oldY == y
					&& newSelectedIndex == container.getChildCount() - 2) {
				newSelectedIndex = container.getChildCount() - 1;
			}

			if (ignoreScroll) {
				ignoreScroll = false;
				return;
			}

			if (selectedIndex == newSelectedIndex) {
				return;
			}

			if (!items.isEmpty()) {
				for (int i = 0; i < items.size(); i++) {
					items.get(i).setSelected(false);
				}
				// All items are deselected first. The new index is stored even when it is out of
				// range, and then no item is selected.
				if (newSelectedIndex >= 0 && newSelectedIndex < items.size())
					items.get(newSelectedIndex).setSelected(true);
			}

			selectedIndex = newSelectedIndex;

		}
	}

}
