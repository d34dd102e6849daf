package com.kl.color;

import android.graphics.Color;

/**
 * Colours that step round the hue circle: a number of steps, the hue of step 0, and the saturation
 * and brightness (percent) shared by all steps.
 */
public class ColorGenerator {

	private final int steps;
	private final float startHue;
	private final float saturation;
	private final int brightness;

	public ColorGenerator(int steps, float startHue, float saturation, int brightness) {
		this.steps = steps;
		this.startHue = startHue;
		this.saturation = saturation;
		this.brightness = brightness;
	}

	private float hue(int step) {
		float hue = (startHue + 360f * step / steps) % 360f;
		return hue < 0 ? hue + 360f : hue;
	}

	private int color(int step, float alpha, int brightness) {
		return Color.HSVToColor((int) (alpha * 255), new float[]{hue(step), saturation, brightness / 100f});
	}

	/**
	 * The colour of one tick, with the given opacity (0..1).
	 */
	public int getTickColor(int step, float alpha) {
		return color(step, alpha, brightness);
	}

	/**
	 * The tick colour with its brightness moved by delta percent, e.g. -20 for a darker pressed state.
	 */
	public int getPressedColor(int step, float alpha, int delta) {
		return color(step, alpha, brightness + delta);
	}

	/**
	 * An opaque colour for a whole cycle of steps.
	 */
	public int getCycleColor(int cycle) {
		return color(cycle, 1f, brightness);
	}
}
