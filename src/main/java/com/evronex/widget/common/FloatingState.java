/*
 * Integer constants for the three states a floating word card passes through: dragging, fading
 * out, or idle.
 */
package com.evronex.widget.common;

/**
 * <p>枚举：浮动单词的状态</p>
 */

final class FloatingState {
	public static final int DRAGGING = 1;
	public static final int FADING = 2;
	public static final int IDLE = 3;

	@SuppressWarnings("unused")
	private static final int[] ALL_STATES = { DRAGGING, FADING, IDLE };

	protected FloatingState() {
	}
}
