/*
 * A LinearLayout that intercepts every touch event, so its children receive none.
 */
package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptLinearLayout extends LinearLayout{

	public InterceptLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 事件拦截类，控制子View和ViewGroup滑动冲突时事件的返回值<br>
	 * return true：拦截点击事件，传递给onTouchEvent处理，执行自己的onTouch返回值<br>
	 * return false：事件传递给子view，返回实际实现的控件（找到时显示子View的touch反馈，找不到时显示自己的touch反馈）的onTouch返回值<br>
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true from the first down event onward sends the whole gesture to this layout's
		// own onTouchEvent.
		return true;
	}

}
