/*
 * A popup that shows one message centered in the window and shifted by y. It can close itself
 * after a delay by posting one shared Runnable on the anchor view.
 */
package com.evronex.widget.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evronex.AppModule;
import com.evronex.R;

public final class ToastPopup extends PopupWindow implements AppModule{
	
	private Context context;
	
	private LayoutInflater inflater;
	
	private View contentView;
	
	private TextView messageView;
	
	private int width;
	
	private int height;
	
	/**
	 * 到时间后关闭弹窗。
	 */
	private Runnable dismissRunnable=new Runnable() {
		// Kept as a single instance, so a later show can cancel a dismiss still pending from an
		// earlier one.
		public void run() {
			ToastPopup.this.dismiss();
		}
	};
	
	public ToastPopup(Context context){
		super(context.getApplicationContext());
		this.context=context.getApplicationContext();
		inflater=LayoutInflater.from(this.context);
		width=WindowManager.LayoutParams.WRAP_CONTENT;
		height=WindowManager.LayoutParams.WRAP_CONTENT;
		initView();
	}
	
	private void initView(){
		contentView=inflater.inflate(R.layout.popup_for_toast, null);
		messageView=(TextView) contentView.findViewById(R.id.toast_message);

		this.setWidth(width);
		this.setHeight(height);
		this.setContentView(contentView);
		this.setFocusable(true);
		this.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {

			}
		});
		this.setOutsideTouchable(true);

		this.setBackgroundDrawable(new BitmapDrawable());
	}

	public ToastPopup setMessage(String message){
		messageView.setText(message);
		return this;
	}
	
	/**
	 * 显示成为一个toast，总是水平居中，duration毫秒后自动关闭（duration不大于0时不自动关闭）。
	 * gravity和x未使用。
	 * @param anchor
	 * @param gravity
	 * @param x
	 * @param y
	 * @param duration
	 */
	public void showForDuration(View anchor,int gravity, int x, int y, int duration) {
		super.showAtLocation(anchor, Gravity.CENTER, 0, y);
		// Cancels a dismiss pending on this anchor, so showing again restarts the timer. The
		// anchor must be non-null because it is used directly.
		anchor.removeCallbacks(dismissRunnable);
		// Duration is in milliseconds. A value of zero or less leaves the popup open until it is
		// dismissed another way.
		if(duration>0){
			anchor.postDelayed(dismissRunnable, duration);
		}
	}
	
}
