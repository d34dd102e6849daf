/*
 * A LinearLayout of buttons: clicking a child moves it to index 0 at full size, shrinks the
 * others, shows a tip with its content description, and then notifies the caller's listener.
 */
package com.evronex.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import util.ui.tip.TipHelper;

/**
 * <p>功能按钮栏：点击的按钮移到最前面并恢复原大小，其余按钮缩小。</p>
 */

public class FunctionBar extends LinearLayout{
	Context context;
	
	public FunctionBar(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
	}

	public FunctionBar(Context context) {
		super(context);
		this.context=context;
	}
	
	/**
	 * Child 0 always stays visible. The others become INVISIBLE, which keeps their space in the
	 * layout.
	 */
	public void setClose(boolean isClose){
		if(!isClose){
			for(int i=1;i<this.getChildCount();i++){
				this.getChildAt(i).setVisibility(View.VISIBLE);
			}
		}else{
			for(int i=1;i<this.getChildCount();i++){
				this.getChildAt(i).setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private final OnClickListener childClickListener = new OnClickListener(){
		public void onClick(View view) {
			// Clicking the child already at index 0 does nothing and is not forwarded to the outer
			// listener.
			if(FunctionBar.this.getChildAt(0)!=view){
				FunctionBar.this.removeView(view);
				FunctionBar.this.addView(view, 0);
				if(view instanceof FunctionButton){
					((FunctionButton) view).restoreSize();
				}
				for(int i=1;i<FunctionBar.this.getChildCount();i++){
					View temp=FunctionBar.this.getChildAt(i);
					if(temp instanceof FunctionButton){
						((FunctionButton) temp).shrink();	
					}
				}
				// Needs a content description on every clickable child, since toString() is called
				// on it directly.
				TipHelper.showTip(context, view, view.getContentDescription().toString(),1000);
				if(onClickListener!=null){
					onClickListener.onClick(view);
				}
			}
		}
	};
	
	OnClickListener onClickListener;
	/**
	 * Wires only the children present at call time, so children added later get no listener. The
	 * bar itself gets no click listener.
	 */
	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener=onClickListener;
		for(int i=0;i<this.getChildCount();i++){
			this.getChildAt(i).setOnClickListener(childClickListener);
		}
	}
}
