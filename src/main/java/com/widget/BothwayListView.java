/*
 * A ListView subclass with no list behaviour of its own that holds table styling: header, text,
 * odd and even row, and odd and even column colours, plus two text sizes. All values are static
 * and exposed through static getters and setters, so a setter changes the value for every instance
 * and every later reader. Nothing in this class applies the values; callers read them when
 * drawing.
 */
package com.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 双向滚动的ListView
 */
public class BothwayListView extends ListView {
	/**
	 * Color.rgb packs an opaque ARGB int, the same form the setters expect.
	 */
	private static int thColor = Color.rgb(202, 232, 234);// 标题栏颜色
	private static int tvColor = Color.rgb(79, 107, 114);// 文本颜色
	private static int trColorOdd = Color.rgb(255, 255, 255);// 单数行颜色
	private static int trColorEven = Color.rgb(218, 247, 247);// 偶数行颜色
	/**
	 * Alpha is 0, so both column colours are fully transparent until replaced with setTd_color_odd
	 * or setTd_color_even.
	 */
	private static int tdColorOdd = Color.argb(0, 248, 248, 248);// 单数列颜色
	private static int tdColorEven = Color.argb(0, 207, 231, 231);// 偶数列颜色
	private static int textSize = 16;
	private static int tdTextSize = 28;

	public BothwayListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static int getTd_color_even() {
		return tdColorEven;
	}

	public static int getTd_color_odd() {
		return tdColorOdd;
	}

	public static int getTd_textSize() {
		return tdTextSize;
	}

	public static int getTextSize() {
		return textSize;
	}

	public static int getTh_color() {
		return thColor;
	}

	public static int getTr_color_even() {
		return trColorEven;
	}

	public static int getTr_color_odd() {
		return trColorOdd;
	}

	public static int getTv_color() {
		return tvColor;
	}

	public static void setTd_color_even(int td_color_even) {
		tdColorEven = td_color_even;
	}

	public static void setTd_color_odd(int td_color_odd) {
		tdColorOdd = td_color_odd;
	}

	public static void setTd_textSize(int td_textSize) {
		tdTextSize = td_textSize;
	}

	/**
	 * The parameter shadows the static field, so the assignment must be qualified with the class
	 * name.
	 */
	public static void setTextSize(int textSize) {
		BothwayListView.textSize = textSize;
	}

	public static void setTh_color(int th_color) {
		thColor = th_color;
	}

	public static void setTr_color_even(int tr_color_even) {
		trColorEven = tr_color_even;
	}

	public static void setTr_color_odd(int tr_color_odd) {
		trColorOdd = tr_color_odd;
	}

	public static void setTv_color(int tv_color) {
		tvColor = tv_color;
	}

}
