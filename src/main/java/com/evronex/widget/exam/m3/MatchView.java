/*
 * A centered, padded TextView with 18sp text and a background chosen at random from the first six
 * drawableIds entries, drawn at alpha 100 out of 255 so it is partly see-through.
 */
package com.evronex.widget.exam.m3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.evronex.AppModule;

import java.util.Random;

public class MatchView extends TextView implements AppModule {

	private int backgroundRes;
	
	public MatchView(Context context) {
		super(context);
		backgroundRes = drawableIds[new Random().nextInt(6)];
		initView();
	}

	public MatchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		backgroundRes = drawableIds[new Random().nextInt(6)];
		initView();
	}
	
	private void initView() {
		setGravity(Gravity.CENTER);
		setBackgroundResource(backgroundRes);
		// The drawable set from backgroundRes is fetched back so its alpha can be lowered.
		Drawable drawable = getBackground();
		drawable.setAlpha(100);
		setBackgroundDrawable(drawable);
		setTextSize(18);
		setPadding(10, 10, 10, 10);
		setVisibility(VISIBLE);
	}
}
