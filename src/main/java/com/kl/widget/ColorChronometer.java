/*
 * Wraps a Chronometer centred over a floating action button inside a frame, all laid out in this
 * row. On each tick the internal listener shows a seconds counter that runs 0 to 59 and recolours
 * the button from ColorGenerator for that second. It then forwards the tick to any listener set
 * from outside. Each time the counter wraps back to 0 after the first pass, a tinted indicator
 * image is appended to the row beside the frame, coloured by the cycle number.
 */
package com.kl.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evronex.R;
import com.kl.color.ColorGenerator;
import com.marshalchen.common.uimodule.floatingactionbutton.FloatingActionButton;

public class ColorChronometer extends LinearLayout  {

	FloatingActionButton fab;
	private Chronometer chronometer;
	private FrameLayout container;
	Chronometer.OnChronometerTickListener tickListener;

	ColorGenerator colorGenerator = new ColorGenerator(60, 0, 0.8f,100);

	int seconds = 0;

	/**
	 * Starts at -1 so the very first tick (seconds 0) raises it to 0 without adding an indicator.
	 * Later wraps give 1, 2, and so on, and addIndicator reads that value for its colour.
	 */
	int cycleCount = -1;

	private int indicatorCount = 0;

	public ColorChronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public long getBase() {
		return chronometer.getBase();
	}

	public void setBase(long base) {
		chronometer.setBase(base);
	}

	/**
	 * The outside listener is not attached to the chronometer itself; internalTickListener calls
	 * it after the widget has updated its own text and colours.
	 */
	public void setOnChronometerTickListener(Chronometer.OnChronometerTickListener listener) {
		this.tickListener = listener;
	}

	private void initViews() {
		container = new FrameLayout(getContext());

		fab = new FloatingActionButton(getContext());
		fab.setType(1);
		container.addView(fab, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		chronometer = new Chronometer(getContext());
		chronometer.setGravity(Gravity.CENTER);
		// Instance field initialisers run before the constructor body, so internalTickListener is
		// already assigned when initViews runs, even though it is declared further down.
		chronometer.setOnChronometerTickListener(internalTickListener);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		container.addView(chronometer, params);

		addView(container, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	private final Chronometer.OnChronometerTickListener internalTickListener = new Chronometer.OnChronometerTickListener() {

		@Override
		public final void onChronometerTick(Chronometer ch) {
			if (seconds == 0) {
				cycleCount++;
				if (cycleCount > 0) {
					addIndicator();
				}
			}
			// The displayed text is the wrapping counter, not the elapsed time measured from the
			// chronometer base.
			ch.setText(String.valueOf(seconds));
			int bgColor = colorGenerator.getTickColor(seconds, 0.4f);
			int bgColorPressed = colorGenerator.getPressedColor(seconds, 0.4f, -20);
			fab.setColorNormal(bgColor);
			fab.setColorPressed(bgColorPressed);
			seconds++;
			// The counter wraps 59 to 0, so the following tick takes the cycle branch above.
			seconds %= 60;
			if (tickListener != null) {
				tickListener.onChronometerTick(ch);
			}
		}
	};


	public ColorChronometer(Context context) {
		super(context);
		initViews();
	}

	public final void start() {
		chronometer.start();
	}

	public final void stop() {
		chronometer.stop();
	}

	public final void addIndicator() {
		ImageView imageView = new ImageView(getContext());
		Drawable icon = getResources().getDrawable(R.drawable.chronometer_indicator);
		int color = colorGenerator.getCycleColor(cycleCount);
		icon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		imageView.setImageDrawable(icon);
		icon.setAlpha(100);
		// The indicator is a square a quarter of the container's width; if the container has not
		// been laid out yet its width is 0 and so is the indicator.
		addView(imageView, container.getWidth() / 4, container.getWidth()/4);
		indicatorCount ++;
	}


}
