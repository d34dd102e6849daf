/*
 * LinearLayout that keeps the chosen child first. Clicking any child except the first moves it to
 * index 0 and restores it to full size if it is a FunctionButton. Every later FunctionButton is
 * shrunk, a one-second tip shows the child's content description, and then the click goes to the
 * listener given to setOnClickListener. Only children present when setOnClickListener runs are
 * wired, so it must be called after they are added. setClose shows or hides every child except the
 * first.
 */
package com.evronex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A ViewGroup which helps to switch functions,
 * 
 */
public class FunctionBar extends LinearLayout {
	private Context context;
	private OnClickListener clickListener;
	
	private final OnClickListener childClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// A click on the child already first does nothing and is not forwarded.
			if (getChildAt(0) != v) {
				FunctionBar.this.removeView(v);
				FunctionBar.this.addView(v, 0);
				
				if(v instanceof FunctionButton){
					((FunctionButton)v).restore();
				}
				for(int i = 1; i < getChildCount(); i++){
					View view = getChildAt(i);
					if(view instanceof FunctionButton)
						((FunctionButton)view).shrink();
				}
				// The child needs a content description, because toString() is called on it
				// unconditionally.
				util.ui.tip.TipHelper.showTip(context, v, v.getContentDescription().toString(), 1000);
				if(null != clickListener)
					clickListener.onClick(v);
				
			}
			
		}
	};

	public FunctionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public FunctionBar(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	public void setOnClickListener(OnClickListener l) {
		// super is not called, so clicks on the bar's own area are not reported; only child clicks
		// reach clickListener.
		clickListener = l;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(childClickListener);
		}
	}
	
	/**
	 * To set the FunctionBar to Close status or not
	 * @param flag
	 */
	public void setClose(boolean flag){
		if(!flag){
			for(int i = 1; i < getChildCount(); i++){
				getChildAt(i).setVisibility(View.VISIBLE);
			}
		}else{
			for(int i = 1; i < getChildCount(); i++){
				// INVISIBLE keeps each hidden child's space in the layout, so the bar does not
				// collapse.
				getChildAt(i).setVisibility(View.INVISIBLE);
			}
		}
	}
}
