/*
 * Draws a line chart of integer values with a vertical grid, a bottom axis, a gradient fill under
 * the curve and optional labels along the top. The constructor trims leading and trailing zeros,
 * shifts the labels to match, and sizes the view two units wide per kept value. onDraw paints the
 * grid and axis first, then calls drawCurve, which scales points between the minimum and maximum,
 * then drawLabels.
 */
package com.marshalchen.common.uimodule.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

import com.evronex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * <br>
 * 曲线图
 * 
 */
public final class LineChartView extends View {
	/**
	 * Semi-transparent grey used by both the dashed grid lines and the bottom axis.
	 */
	private int primaryColor = 0x5fAaAaAa;
	private int labelColor = 0x99FfFfFf;
	private int curveColor = Color.CYAN;

	private List<Integer> values;
	private List<String> labels;
	private Paint curvePaint;
	private Paint gridPaint;
	private Paint axisPaint;
	private Paint labelPaint;
	private Paint fillPaint;
	private Path fillPath;
	private float unitSize;
	private float textSize;
	private float pointSpacing;
	private Bitmap pointBitmap;
	/**
	 * Set by trimZeros to five twelfths of the untrimmed input's range; it can also be replaced
	 * through the setter.
	 */
	private float dotted_text;
	


	public LineChartView(Context context, List<Integer> values, List<String> labels) {
		super(context);
		// Labels must be stored before trimZeros runs, because it drops their leading entries to
		// line up with the trimmed values.
		this.labels = labels;
		if (values == null || values.size() == 0) {
			return;
		}
		this.values = trimZeros(values);

		Resources resources = getResources();
		unitSize = resources.getDimension(R.dimen.chart_unit_size);
		textSize = resources.getDimension(R.dimen.chart_text_size);

		// Points sit two units apart, starting at x = 0, so the view is values.size() × 2u wide.
		pointSpacing = unitSize * 2;

		labelPaint = new Paint();
		labelPaint.setStrokeWidth(textSize * 0.1f);
		labelPaint.setTextSize(textSize);
		labelPaint.setColor(labelColor);

		curvePaint = new Paint();
		curvePaint.setStrokeWidth(unitSize * 0.1f);
		curvePaint.setColor(curveColor);
		curvePaint.setAntiAlias(true);

		gridPaint = new Paint();
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(primaryColor);

		axisPaint = new Paint();
		axisPaint.setStrokeWidth(unitSize * 0.4f);
		axisPaint.setColor(primaryColor);
		axisPaint.setAntiAlias(true);

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStrokeWidth(2);
		
		fillPath = new Path();
		
		pointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_scroller);
		
		setLayoutParams(new ViewGroup.LayoutParams((int)(this.values.size() * pointSpacing), ViewGroup.LayoutParams.MATCH_PARENT));
	}

	//去头去尾的0
	private List<Integer> trimZeros(List<Integer> values) {
		List<Integer> result = new ArrayList<Integer>();
		// Index of the first non-zero value; it stays 0 when every value is zero.
		int leftIndex = 0;
		for (int i = 0; i < values.size(); i++) {
			if (values.get(i) != 0) {
				leftIndex = i;
				break;
			}
		}
		// Index of the last non-zero value. For [0, 0, 3, 5, 0] left is 2 and right is 3, giving
		// [3, 5]. All zeros leave both indexes at 0, which keeps a single zero.
		int rightIndex = 0;
		for (int i = values.size() - 1; i >= 0; i--) {
			if (values.get(i) != 0) {
				rightIndex = i;
				break;
			}
		}
		for (int i = 0; i < values.size(); i++) {
			if (i < leftIndex || i > rightIndex) {
				continue;
			}
			result.add(values.get(i));
		}
		// The labels lose as many leading entries as the values, so each stays with its point.
		if (labels != null) labels = new ArrayList<String>(labels.subList(Math.min(leftIndex, labels.size()), labels.size()));
		//.获取虚线的差值
		dotted_text  = (Collections.max(values) - Collections.min(values))/12.0f*5.0f;
		return result;
	}

	/**
	 * Draws one segment per adjacent pair of values and skips runs whose next value truncates to
	 * zero pixels. It builds the gradient fill under the drawn segments.
	 */
	private void drawCurve(Canvas canvas) {

		// Pixels per value unit: with height 400, u 10 and range 0 to 37, that is 370/37 = 10. Points
		// are placed from the minimum up; a range of 0 counts as 1, so equal values lie on the base.
		int min = Collections.min(values);
		float unitHeight = (getHeight() - unitSize * 3) / Math.max(1, Collections.max(values) - min);
		
		/* 实例化一个LinearGradient对象Shader,此LinearGradient对象实现青色由浓到淡的渐变效果 */  
        Shader mShader = new LinearGradient(0, 0, 0, getHeight(), new int[]{Color.argb(100,0,255,255),Color.argb(45,0,255,255),Color.argb(10,0,255,255)}, null, Shader.TileMode.CLAMP);  
        /* 设置当前画笔的着色器对象 */  
        fillPaint.setShader(mShader);  
        // The path is rebuilt on every draw. No moveTo follows the reset, so the first lineTo
        // starts the contour from (0, 0).
        fillPath.reset();

        float currentFillStartX = 0f; 
        float currentFillStartY = 0f; 
        boolean current = false;
		// Pass i handles the segment from point i to i + 1. With a single value there is no pair,
		// so nothing is drawn.
		for (int i = 0; i < values.size() - 1; i++) {
			float startPointX = pointSpacing * i;
			// Y is measured up from 1.5u above the bottom, so min sits at height - 1.5u and max
			// sits 1.5u from the top.
			float startPointY = getHeight() - unitSize * 1.5f - unitHeight * (values.get(i) - min);
			float endPointX = pointSpacing * (i + 1);
			float endPointY = getHeight() - unitSize * 1.5f - unitHeight * (values.get(i + 1) - min);
			
			// A next value whose pixel height from zero (not from min) truncates to 0 starts a
			// gap. The current start point is remembered and segments are skipped.
			if(( (int) (unitHeight * values.get(i + 1)) ) ==0 && !current){
				current = true;
				currentFillStartX = startPointX;
				currentFillStartY = startPointY;
			} 
			// The first non-zero next value ends the gap, and the line is drawn from the
			// remembered point. For [4, 0, 0, 6], passes 0 and 1 draw nothing, and pass 2 joins
			// point 0 to point 3.
			if(( (int) (unitHeight * values.get(i + 1)) ) !=0 && current){
				current = false;
				startPointX = currentFillStartX;
				startPointY = currentFillStartY;
			} 
			if(!current){
				canvas.drawLine(startPointX, startPointY, endPointX, endPointY, curvePaint);
				fillPath.lineTo(startPointX, startPointY);
				// Point 0 gets no marker, but any later start point does, including a remembered
				// gap start.
				if(i!=0){
					canvas.drawBitmap(pointBitmap, startPointX - pointBitmap.getWidth()/2, startPointY - pointBitmap.getHeight()/2, null);
				}
				// On the last pair the fill is closed down to the bottom edge and back to x = 0,
				// then painted, and the end marker is drawn. If the last pair falls in a gap,
				// neither happens.
				if(i == values.size()-2){
					fillPath.lineTo(endPointX, endPointY);
					fillPath.lineTo(endPointX, getHeight());
					fillPath.lineTo(0, getHeight());
					fillPath.close();
					canvas.drawPath(fillPath, fillPaint);
					canvas.drawBitmap(pointBitmap, endPointX - pointBitmap.getWidth()/2, endPointY - pointBitmap.getHeight()/2, null);
				}
			}
		}
	}

	/**
	 * Draws labels left-aligned at each point's x along the top edge, starting from index 1. Index
	 * 0, indexes past the label list and null labels are skipped.
	 */
	private void drawLabels(Canvas canvas) {
		if (labels == null) {
			return;
		}
		int limit = labels.size();
		for (int i = 1; i < values.size(); i++) {
			if (i >= limit || labels.get(i) == null) {
				continue;
			}
			canvas.drawText(labels.get(i), pointSpacing * i, textSize, labelPaint);
		}
	}

	/**
	 * Returns the value derived in trimZeros unless setDotted_text has replaced it.
	 */
	public float getDotted_text() {
		return dotted_text;
	}

	public void setDotted_text(float dotted_text) {
		this.dotted_text = dotted_text;
	}

	/** {@inheritDoc} */

	@Override
	protected final void onDraw(Canvas canvas) {
		// Empty input makes the constructor return before the paints exist, so drawing must stop
		// here too.
		if (values == null || values.size() == 0) {
			return;
		}
		gridPaint.setColor(primaryColor);

		// Cycles 0 to 3, so every fourth column gets a solid full-height line. The three columns
		// between get dashed lines starting 1.5u below the top.
		int position = 0;
		
		for (int i = 0; i < values.size(); i++) {
			if (position == 0) {
				// The solid line uses labelPaint, so it takes the label colour and stroke width.
				canvas.drawLine(i * pointSpacing, 0, i * pointSpacing, getHeight(), labelPaint);
			}
			if (position == 1 || position == 2 || position == 3) {
				Path gridPath = new Path();
				gridPath.moveTo(pointSpacing * i, unitSize * 1.5f);
				gridPath.lineTo(pointSpacing * i, getHeight());
				// Dashes and gaps are each 0.3u with a 0.1u phase, and a new path and effect are
				// built for each dashed column.
				PathEffect effects = new DashPathEffect(new float[] { unitSize * 0.3f, unitSize * 0.3f, unitSize * 0.3f, unitSize * 0.3f }, unitSize * 0.1f);
				gridPaint.setPathEffect(effects);
				canvas.drawPath(gridPath, gridPaint);
			}
			position++;
			position = position >= 4 ? 0 : position;
		}
		
		// The axis runs the full width 0.2u above the bottom and is 0.4u thick.
		canvas.drawLine(0, getHeight() - unitSize * 0.2f, getWidth(), getHeight() - unitSize * 0.2f, axisPaint);

		// Grid and axis are drawn first so the curve, fill and labels paint over them.
		drawCurve(canvas);
		drawLabels(canvas);
	}
}
