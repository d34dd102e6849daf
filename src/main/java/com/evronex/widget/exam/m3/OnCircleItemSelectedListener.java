/*
 * Callback that a CircleItemView invokes, passing itself, each time it becomes selected.
 */
package com.evronex.widget.exam.m3;

public interface OnCircleItemSelectedListener {

	void onItemSelected(CircleItemView itemView);

}
