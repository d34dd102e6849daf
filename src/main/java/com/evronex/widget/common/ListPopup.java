/*
 * A popup with an optional title, message, custom view, list and two buttons, all found in one
 * inflated layout. Both constructors keep the application context of the given context and run
 * initView(), which wires the popup. The chained setters fill parts and make each filled part
 * visible. showAtLocation displays the popup with a short fade-in.
 */
package com.evronex.widget.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evronex.AppModule;
import com.evronex.R;

public final class ListPopup extends PopupWindow implements AppModule{
	
	private Context context;
	
	private LayoutInflater inflater;
	
	private View contentView;
	
	private TextView titleView;
	
	private TextView messageView;
	
	private LinearLayout customContainer;
	
	private ListView listView;
	
	private Button positiveButton;
	
	private Button negativeButton;
	
	private int width;
	
	private int height;
	
	public ListPopup(Context context){
		super(context.getApplicationContext());
		this.context=context.getApplicationContext();
		inflater=LayoutInflater.from(this.context);
		// The default size wraps the content; the other constructor takes explicit sizes.
		width=WindowManager.LayoutParams.WRAP_CONTENT;
		height=WindowManager.LayoutParams.WRAP_CONTENT;
		initView();
	}
	
	public ListPopup(Context context,int width, int height){
		super(context.getApplicationContext());
		this.context=context.getApplicationContext();
		inflater=LayoutInflater.from(this.context);
		this.width=width;
		this.height=height;
		initView();
	}
	
	private void initView(){
		// Inflated without a parent, so the popup's size comes from the width and height set
		// below.
		contentView=inflater.inflate(R.layout.popup_for_list, null);
		listView=(ListView) contentView.findViewById(R.id.list);
		titleView=(TextView) contentView.findViewById(R.id.title);
		messageView=(TextView) contentView.findViewById(R.id.message);
		customContainer=(LinearLayout) contentView.findViewById(R.id.custom_container);
		positiveButton=(Button) contentView.findViewById(R.id.positiveButton);
		negativeButton=(Button) contentView.findViewById(R.id.negativeButton);

		this.setWidth(width);
		this.setHeight(height);
		this.setContentView(contentView);
		// Being focusable and outside-touchable, with a non-null background, lets a touch outside
		// the popup or the back key dismiss it.
		this.setFocusable(true);
		this.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {

			}
		});
		this.setOutsideTouchable(true);

		this.setBackgroundDrawable(new BitmapDrawable());
	}
	
	private Animation fadeInAnimation;

	/**
	 * Each call adds one more view to the container; earlier views are not removed.
	 */
	public ListPopup setCustomView(View customView){
		customContainer.setVisibility(View.VISIBLE);
		customContainer.addView(customView);
		return this;
	}
	
	public ListPopup setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
		listView.setOnItemClickListener(onItemClickListener);
		return this;
	}
	
	public ListPopup setAdapter(ListAdapter adapter){
		listView.setAdapter(adapter);
		return this;
	}
	
	public ListPopup setTitle(String title){
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
		return this;
	}
	
	public ListPopup setPositiveButton(String message,View.OnClickListener onClickListener){
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setText(message);
		// With no listener given, the positive button just dismisses the popup.
		if(onClickListener!=null){
			positiveButton.setOnClickListener(onClickListener);
		}else{
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ListPopup.this.dismiss();
				}
			});
		}
		return this;
	}

	public void notifyDataChanged() {
		// Only BaseAdapter subclasses are refreshed; any other ListAdapter is left as it is.
		if(listView.getAdapter() instanceof BaseAdapter){
			((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
		}
	}
	
	public ListPopup setMessage(String message){
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(message);
		return this;
	}
	
	public ListPopup setNegativeButton(String message,View.OnClickListener onClickListener){
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setText(message);
		// Unlike the positive button, a null listener is passed straight through here, so no
		// dismiss action is added.
		negativeButton.setOnClickListener(onClickListener);
		return this;
	}
	
	@Override
	public void showAtLocation(View anchor, int gravity, int x, int y) {
		// The popup is shown only if the anchor exists and is on screen; otherwise the call
		// returns without showing anything.
		if(anchor != null && anchor.isShown()){
			super.showAtLocation(anchor, gravity, x, y);
			// One animation is created on the first show and reset on later shows. It fades from
			// 20% to full opacity over 300 ms.
			if (fadeInAnimation == null) {
				fadeInAnimation = new AlphaAnimation(0.2f, 1f);
				fadeInAnimation.setDuration(300);
			} else {
				fadeInAnimation.reset();
			}
			contentView.startAnimation(fadeInAnimation);
		}
	}
	
}
