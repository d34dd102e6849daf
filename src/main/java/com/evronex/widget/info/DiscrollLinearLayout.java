/*
 * A LinearLayout that implements a_2 by forwarding both a() and a(float) to a separate list of a_2
 * objects registered through addChild, independent of its view children.
 */
package com.evronex.widget.info;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.marshalchen.common.uimodule.discrollview.a_2;

import java.util.ArrayList;
import java.util.List;

public class DiscrollLinearLayout extends LinearLayout implements a_2 {
	
	private List<a_2> children = new ArrayList<a_2>();
	
	public DiscrollLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DiscrollLinearLayout(Context context) {
		super(context);
	}

	@Override
	public final void a() {
		// Entries are called in the order they were added, and null entries are skipped.
		for (int i = 0; i < children.size(); i++) {
			a_2 child = children.get(i);
			if (child == null) continue;
			child.a();
		}
	}

	@Override
	public final void a(final float discrollProgress) {
		for (int i = 0; i < children.size(); i++) {
			a_2 child = children.get(i);
			if (child == null) continue;
			child.a(discrollProgress);
		}
	}
	
	/**
	 * Duplicates are kept, so an object added twice is called twice until clearChildren empties
	 * the list.
	 */
	public final void addChild(a_2 child) {
		children.add(child);
	}
	
	public final void clearChildren() {
		children.clear();
	}

}
