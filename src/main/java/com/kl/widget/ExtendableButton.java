/*
 * Button whose background is one fixed drawable tinted by a MULTIPLY colour filter. The colour
 * comes from the et_color attribute at construction, defaulting to 0xff0099ff, and setColor can
 * replace it later.
 */
package com.kl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.evronex.R;

public class ExtendableButton extends Button {

	private PorterDuffColorFilter colorFilter;
	private AttributeSet attrs;

	public ExtendableButton(Context context) {
		super(context);
		applyStyle();
	}

	public ExtendableButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.attrs = attrs;
		applyStyle();
	}

	public ExtendableButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.attrs = attrs;
		applyStyle();
	}

	private void applyStyle() {
		// For the one-argument constructor attrs is still null, so only theme defaults are read
		// and the fallback colour applies.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExtendableButton);
		int color = ta.getColor(R.styleable.ExtendableButton_et_color, 0xff0099ff);
		Drawable background = getResources().getDrawable(R.drawable.extendable_button_bg);
		colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
		background.setColorFilter(colorFilter);
		setBackgroundDrawable(background);
		ta.recycle();
		// The minimum height is in pixels and is applied after the background, so any minimum set
		// in XML is overridden.
		setMinHeight(80);
	}

	/**
	 * Only the current background receives the new filter; if it is null, just the field is
	 * updated.
	 */
	public void setColor(int color) {
		this.colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
		Drawable background = getBackground();
		if (background != null) {
			background.setColorFilter(colorFilter);
		}
	}


}
