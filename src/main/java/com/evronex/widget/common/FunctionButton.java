/*
 * An image button that records its first laid-out size, so that a bar can shrink it to 80% and
 * later restore it.
 */
package com.evronex.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * <p>修改了onLayout方法，注意！</p>
 * <p>onLayout只记录第一次布局时的宽高，作为原始大小。</p>
 */

public class FunctionButton extends ImageButton{
	public FunctionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public FunctionButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public FunctionButton(Context context) {
		super(context);
	}

	/**
	 * Zero means not yet recorded.
	 */
	private int width,height;
	
	public final void shrink(){
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) this.getLayoutParams();
		// The shift and divide give 80%: a width of 100 becomes 800/10 = 80. This needs
		// LinearLayout params and a finished first layout; before that the size becomes 0.
		lp.width=(width<<3)/10;
		lp.height=(height<<3)/10;
		this.setLayoutParams(lp);
		this.setPadding(5, 5, 5, 5);
	}
	
	public final void restoreSize(){
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) this.getLayoutParams();
		lp.width=width;
		lp.height=height;
		this.setLayoutParams(lp);
		this.setPadding(5, 5, 5, 5);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only the first nonzero size is kept, so later layouts at the shrunk size never overwrite
		// the original.
		if(width==0){
			this.width=right-left;
		}
		if(height==0){
			this.height=bottom-top;
		}
	};
}
