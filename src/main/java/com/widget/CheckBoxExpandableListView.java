/*
 * An ExpandableListView with a light divider, no group indicator and a transparent selector, which
 * passes a checked-change listener to its ExpandableAdapter. The listener can be set before or
 * after the adapter. setAdapter hands over any stored listener, and setting the listener later
 * pushes it into the current adapter and refreshes it.
 */
package com.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.listener.ItemListener;
import com.solranex.ExpandableAdapter;

public class CheckBoxExpandableListView extends ExpandableListView implements ItemListener {

	private ItemListener childCheckedListener = null;// 数据改变监听

	public CheckBoxExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setDivider(new ColorDrawable(Color.parseColor("#EAEAEA")));
		// 更换划线
		setGroupIndicator(null);
		setSelector(new ColorDrawable(Color.TRANSPARENT));
		// 把自带的大选择框清掉
		// 选择时的效果
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		// When a listener is stored, the adapter must be an ExpandableAdapter or this cast throws
		// ClassCastException.
		if (childCheckedListener != null) {
			((ExpandableAdapter) adapter).setListener(childCheckedListener);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 展开能勾选的ExpandableListView的监听
	 */
	public void setOnChildCheckedChangeListener(ItemListener childCheckedChangeListener) {
		childCheckedListener = childCheckedChangeListener;

		if (getExpandableListAdapter() != null) {
			ExpandableAdapter adapter = (ExpandableAdapter) getExpandableListAdapter();
			adapter.setListener(childCheckedChangeListener);
			// Notifying rebinds the visible rows so that they pick up the new listener.
			adapter.notifyDataSetChanged();
		}
	}

}
