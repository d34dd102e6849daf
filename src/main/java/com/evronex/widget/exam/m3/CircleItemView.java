/*
 * A word tile: a centered TextView that shows one Recitable, with a background picked at random
 * from the first six entries of drawableIds. Its own selected flag sets how it looks. When off,
 * the background and text are dimmed. When on, they are darkened and each selection is reported to
 * an OnCircleItemSelectedListener.
 */
package com.evronex.widget.exam.m3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evronex.AppModule;
import com.evronex.entity.exam.Recitable;

import java.util.Random;

public class CircleItemView extends TextView implements AppModule {

	private int backgroundRes;
	private Recitable word;
	private boolean selected = false;
	private OnCircleItemSelectedListener listener;

	public CircleItemView(final Context context) {
		super(context);
		// nextInt(6) yields 0 to 5, so drawableIds needs at least six entries.
		this.backgroundRes = drawableIds[new Random().nextInt(6)];
		initView();
	}

	public CircleItemView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.backgroundRes = drawableIds[new Random().nextInt(6)];
		initView();
	}

	private void initView() {
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setBackgroundResource(backgroundRes);
		setTextSize(20.0f);
		setGravity(Gravity.CENTER);
		setPadding(15, 15, 15, 15);
		setSelected(false);
	}

	public Recitable getWord() {
		return word;
	}

	/**
	 * Returns this view's own flag. Because setSelected never calls super, the View's built-in
	 * selected state is left untouched.
	 */
	@Override
	public boolean isSelected() {
		return selected;
	}

	public void setOnSelectedListener(OnCircleItemSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
		// mutate() gives this view its own drawable state, so the alpha change does not spread to
		// other views loaded from the same resource.
		Drawable drawable = getBackground().mutate();

		if (selected) {
			drawable.setAlpha(200);
			this.setTextColor(Color.BLACK);
			
			// The listener fires on every call with true, even if the tile is already selected. It
			// is still null during initView, so that call only styles the tile.
			if (listener == null) return;
			listener.onItemSelected(this);
		} else {
			drawable.setAlpha(50);
			this.setTextColor(0x55000000);
		}

		setBackgroundDrawable(drawable);
	}

	public void setWord(Recitable word) {
		this.word = word;
	}

}
