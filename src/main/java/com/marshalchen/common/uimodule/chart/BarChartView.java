/*
 * Draws a row of rounded bars, one per ChartEntry, each over a semi-transparent grey rounded
 * track, with its label near the bottom edge. The constructor derives every size from a chart unit
 * dimension (u) and asks for five units of width per entry. onDraw lays out each slot from the
 * view's bottom edge.
 */
package com.marshalchen.common.uimodule.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.evronex.R;

import java.util.List;

/**
 * 
 * <br>
 * 条形对比图
 * 
 */
public final class BarChartView extends View {
	/**
	 * Semi-transparent grey shared by the label text and the track behind each bar.
	 */
	private int textColor = 0x5fAaAaAa;
	private int barColor = Color.CYAN;

	private List<ChartEntry> items;
	private Paint textPaint;
	private Paint trackPaint;
	private Paint barPaint;
	private float unitSize;
	private float textSize;
	private float barSpacing;


	public BarChartView(Context context, List<ChartEntry> items) {
		super(context);
		// With null or empty items the paints stay null, so onDraw must keep its matching guard.
		if (items == null || items.size() == 0) {
			return;
		}
		this.items = items;
		Resources resources = getResources();

		unitSize = resources.getDimension(R.dimen.chart_unit_size);
		textSize = resources.getDimension(R.dimen.chart_text_size);

		// Each entry owns a slot five units wide. The track and bar fill 0.2u to 3.2u of it,
		// leaving a gap before the next slot.
		barSpacing = unitSize * 5;

		textPaint = new Paint();
		textPaint.setStrokeWidth(textSize * 0.1f);
		textPaint.setTextSize(textSize * 1.2f);
		textPaint.setColor(textColor);
		textPaint.setTextAlign(Paint.Align.CENTER);

		trackPaint = new Paint();
		trackPaint.setStrokeWidth(unitSize * 0.1f);
		trackPaint.setColor(textColor);
		trackPaint.setStyle(Paint.Style.FILL);
		trackPaint.setAntiAlias(true);

		barPaint = new Paint();
		barPaint.setStrokeWidth(unitSize * 0.1f);
		barPaint.setColor(barColor);
		barPaint.setStyle(Paint.Style.FILL);
		barPaint.setAntiAlias(true);

		// Width grows with the entry count: 4 entries at u = 10 give 4 × 50 = 200 pixels. Height
		// fills the parent.
		setLayoutParams(new ViewGroup.LayoutParams((int)(this.items.size() * barSpacing), ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** {@inheritDoc} */

	@Override
	protected final void onDraw(Canvas canvas) {
		if (items == null || items.size() == 0) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			ChartEntry entry = items.get(i);
			// Labels are centred 2u into each slot and drawn before the bars, so bars paint over
			// them where they overlap.
			canvas.drawText(entry.label, barSpacing * i + unitSize * 2, getHeight() - textSize, textPaint);
		}
		for (int i = 0; i < items.size(); i++) {
			// Each value unit is a tenth of u, so a value of 100 gives a bar 10u tall. With u =
			// 10, a value of 50 is 50 pixels tall.
			float unitHeight = unitSize*10/100;

			RectF rect = new RectF();
			// The track spans from 11u to 2u above the bottom, a fixed 9u background whatever the
			// value.
			rect.set(barSpacing * i + unitSize * 0.2f, getHeight() - unitSize * 11, barSpacing * i + unitSize * 3.2f, getHeight() - unitSize * 2);
			canvas.drawRoundRect(rect, unitSize * 0.3f, unitSize * 0.3f, trackPaint);

			ChartEntry entry = items.get(i);
			float barHeight = unitHeight * entry.value;

			rect = new RectF();
			// The bar grows upward from 1.5u above the bottom and is drawn after the track, so it
			// sits on top of it.
			rect.set(barSpacing * i + unitSize * 0.2f, getHeight() - (barHeight + unitSize * 1.5f), barSpacing * i + unitSize * 3.2f, getHeight() - unitSize * 1.5f);
			canvas.drawRoundRect(rect, unitSize * 0.3f, unitSize * 0.3f, barPaint);
		}
	}
}
