/*
 * ImageButton that records its first laid-out size and switches between that size and 80 percent
 * of it. shrink and restore cast the layout params to LinearLayout.LayoutParams, so the button
 * must sit in a LinearLayout such as FunctionBar. Both reset padding to 5 on every side.
 */
package com.evronex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class FunctionButton extends ImageButton {

	private int width, height;

	public FunctionButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FunctionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FunctionButton(Context context) {
		super(context);
	}

	public final void shrink() {
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) getLayoutParams();
		// Shifting left by 3 then dividing by 10 gives 8/10 of the size, e.g. 100 becomes 80.
		param.width = (width << 3) / 10;
		param.height = (height << 3) / 10;
		setLayoutParams(param);
		setPadding(5, 5, 5, 5);
	}

	public final void restore() {
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) getLayoutParams();
		param.width = width;
		param.height = height;
		setLayoutParams(param);
		setPadding(5, 5, 5, 5);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The size is captured only while still 0, so later layouts after shrink do not overwrite
		// the full size. Calling shrink or restore before the first layout sets the size to 0.
		if (width == 0)
			width = right - left;
		if (height == 0)
			height = bottom - top;
	}

}
