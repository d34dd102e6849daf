/*
 * Builds StateListDrawable button backgrounds from two solid rectangle layers, a base fill and a
 * lighter fill, each with an optional stroke. Each public factory creates fresh layers and passes
 * them, with a dp corner-radius table, to buildStateList. That method scales the radii to pixels
 * with DensityUtil, applies them to both layers and maps view states to one layer or the other.
 * Colors, stroke widths, padding and radii are static fields shared by all calls. The gradient
 * builders repeat the same stroke and padding steps but paint a three-color top-to-bottom
 * gradient.
 */
package com.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;

public final class ButtonDrawables {

	public static StateListDrawable createTopButton(Context context, boolean addStroke){

		// Both layers get a stroke when addStroke is set. Pressed and focused states use the base
		// fill, and plain enabled uses the light fill.
		final GradientDrawable baseLayer = createBaseLayer(context, addStroke), 
				highLayer = createLightLayer(context, addStroke);

		// topCorners rounds only the top-left and top-right corners, by 10 dp each.
		return buildStateList(context, baseLayer, highLayer, topCorners);

	}

	public static StateListDrawable createFlatButton(Context context, boolean addStroke){

		final GradientDrawable baseLayer = createBaseLayer(context, addStroke), 
				highLayer = createLightLayer(context, addStroke);

		// noCorners leaves all four corners square.
		return buildStateList(context, baseLayer, highLayer, noCorners);

	}

	public static StateListDrawable createBottomButton(Context context, boolean addStroke){

		final GradientDrawable baseLayer = createBaseLayer(context, addStroke), 
				highLayer = createLightLayer(context, addStroke);

		// bottomCorners rounds only the bottom-right and bottom-left corners.
		return buildStateList(context, baseLayer, highLayer, bottomCorners);

	}
	
	private static StateListDrawable buildStateList(Context context, 
			GradientDrawable baseLayer, GradientDrawable highLayer, float[] cornerRadii){

		// Radii come in x/y pairs per corner, in the order top-left, top-right, bottom-right,
		// bottom-left, and each is converted separately; at density 1.5, 10 dp becomes (int)(15 +
		// 0.5) = 15 px.
		final float[] scaledRadii = new float[cornerRadii.length];

		for(int i = 0; i < cornerRadii.length; i++){

			scaledRadii[i] = DensityUtil.dpToPx(context, cornerRadii[i]);

		}

		// Both layers share the same scaled array, so their corners match whichever state is
		// drawn.
		baseLayer.setCornerRadii(scaledRadii);
		highLayer.setCornerRadii(scaledRadii);

		// StateListDrawable uses the first entry whose states all match, so order matters here. An
		// enabled view never reaches the focused-only or window-focused entries, which apply only
		// when it is disabled. The empty set at the end matches everything left, such as a
		// disabled, unfocused view.
		final StateListDrawable stateList = new StateListDrawable();

		stateList.addState(new int[]{
				android.R.attr.state_pressed,
				android.R.attr.state_enabled
		}, baseLayer);
		stateList.addState(new int[]{
				android.R.attr.state_enabled,
				android.R.attr.state_focused
		}, baseLayer);
		stateList.addState(new int[]{
				android.R.attr.state_enabled
		}, highLayer);
		stateList.addState(new int[]{
				android.R.attr.state_focused
		}, baseLayer);
		stateList.addState(new int[]{
				android.R.attr.state_window_focused
		}, baseLayer);
		stateList.addState(new int[]{
		}, highLayer);

		return stateList;

	}

	private static GradientDrawable createGradientLayer(Context context, boolean includeStroke){

		final GradientDrawable gradientDrawable = new GradientDrawable(Orientation.TOP_BOTTOM, 
				new int[]{gradientStart, gradientMid, gradientEnd});

		// The stroke width goes to setStroke as pixels without density scaling, so it stays one
		// pixel on every screen.
		if(includeStroke){

			gradientDrawable.setStroke(strokeWidth, strokeColor);

		}

		// The four padding values are scaled from dp and passed to setBounds in left, top, right,
		// bottom order; at density 1.5 each 5 becomes 8.
		final int[] scaledPadding = new int[padding.length];

		for(int i = 0; i < padding.length; i++){

			scaledPadding[i] = DensityUtil.dpToPx(context, padding[i]);

		}

		gradientDrawable.setBounds(scaledPadding[0], scaledPadding[1], scaledPadding[2], scaledPadding[3]);
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setGradientRadius((float)(Math.sqrt(2) * 60));

		return gradientDrawable;

	}

	private static GradientDrawable createAltGradientLayer(Context context, boolean includeStroke){

		final GradientDrawable gradientDrawable = new GradientDrawable(Orientation.TOP_BOTTOM, 
				new int[]{altGradientStart, altGradientMid, altGradientEnd});

		if(includeStroke){

			gradientDrawable.setStroke(altStrokeWidth, altStrokeColor);

		}

		final int[] scaledPadding = new int[altPadding.length];

		for(int i = 0; i < altPadding.length; i++){

			scaledPadding[i] = DensityUtil.dpToPx(context, altPadding[i]);

		}

		gradientDrawable.setBounds(scaledPadding[0], scaledPadding[1], scaledPadding[2], scaledPadding[3]);
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setGradientRadius((float)(Math.sqrt(2) * 60));

		return gradientDrawable;

	}

	private static GradientDrawable createBaseLayer(Context context, boolean includeStroke){

		final GradientDrawable gradientDrawable = new GradientDrawable();

		gradientDrawable.setColor(fillColor);

		if(includeStroke){

			gradientDrawable.setStroke(strokeWidth, strokeColor);

		}

		final int[] scaledPadding = new int[padding.length];

		for(int i = 0; i < padding.length; i++){

			scaledPadding[i] = DensityUtil.dpToPx(context, padding[i]);

		}

		gradientDrawable.setBounds(scaledPadding[0], scaledPadding[1], scaledPadding[2], scaledPadding[3]);
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setGradientRadius((float)(Math.sqrt(2) * 60));

		return gradientDrawable;

	}

	private static GradientDrawable createLightLayer(Context context, boolean includeStroke){

		final GradientDrawable gradientDrawable = new GradientDrawable();

		// The light layer takes the alt stroke and alt padding rather than the base ones, and sets
		// no gradient radius.
		gradientDrawable.setColor(lightFillColor);

		if(includeStroke){

			gradientDrawable.setStroke(altStrokeWidth, altStrokeColor);

		}

		final int[] scaledPadding = new int[altPadding.length];

		for(int i = 0; i < altPadding.length; i++){

			scaledPadding[i] = DensityUtil.dpToPx(context, altPadding[i]);

		}

		gradientDrawable.setBounds(scaledPadding[0], scaledPadding[1], scaledPadding[2], scaledPadding[3]);
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);

		return gradientDrawable;

	}

	private static int strokeWidth = 1, fillColor = Color.parseColor("#EAEAEA"), strokeColor = Color.parseColor("#3f3f3f"), 
			gradientStart = Color.parseColor("#575f73"), gradientMid = Color.parseColor("#1c2847"), gradientEnd = Color.parseColor("#1c2847");
	private static int[] padding = new int[]{5, 5, 5, 5};

	private static int altStrokeWidth = 1, lightFillColor = Color.parseColor("#FFFFFF"), altStrokeColor = Color.parseColor("#393a3a"), 
			altGradientStart = Color.parseColor("#a9acbc"), altGradientMid = Color.parseColor("#606d8b"), altGradientEnd = Color.parseColor("#606d8b");
	private static int[] altPadding = new int[]{5, 5, 5, 5};

	// Corner radii in dp; they are converted to pixels when a state list is built.
	private static float[] topCorners = new float[]{10, 10, 10, 10, 0, 0, 0, 0}, 
			noCorners = new float[]{0, 0, 0, 0, 0, 0, 0, 0}, 
			bottomCorners = new float[]{0, 0, 0, 0, 10, 10, 10, 10}, centerCorners = new float[]{10, 10, 10, 10, 10, 10, 10, 10};

}
