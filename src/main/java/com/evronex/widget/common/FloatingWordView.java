/*
 * Shows one recitable item's English and Chinese text as a faint, draggable card at a random spot
 * on screen. The view is its own touch listener and its own Runnable. A press shows both texts in
 * a toast and resets the shared alpha, a move drags the card, and a release schedules run() five
 * seconds later. run() then lowers alpha one step every 50 ms and finally removes the card from
 * its parent.
 */
package com.evronex.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.entity.exam.Recitable;

import java.util.Random;

public final class FloatingWordView extends LinearLayout implements View.OnTouchListener,AppModule,Runnable{
	
	private Context context;
	private Recitable recitable;
	private TextView englishView;
	private TextView chineseView;
	
	/**
	 * 透明度。
	 */
	private int alpha=40;
	
	private float touchOffsetX,touchOffsetY;
	
	/**
	 * The margins in these params hold the card's position: the constructor randomizes them and
	 * each drag updates them, so a later layout pass keeps the card where it was dropped.
	 */
	private RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	
	private int backgroundRes;
	
	private int state=FloatingState.IDLE;
	
	private FloatingWordView(Context context){
		super(context);
	}
	
	public FloatingWordView(Context context,Recitable recitable) {
		this(context);
		// Picks one of the first six entries of drawableIds at random as the background.
		backgroundRes=drawableIds[new Random().nextInt(6)];
		this.context=context;
		this.recitable=recitable;
		this.englishView=new TextView(context);
		this.chineseView=new TextView(context);
		this.setOrientation(VERTICAL);
		this.setBackgroundResource(backgroundRes);
		// mutate() gives this view its own drawable state, so changing alpha here leaves other
		// drawables from the same resource untouched.
		Drawable background=this.getBackground().mutate();
		background.setAlpha(alpha);
		this.setBackgroundDrawable(background);
		this.addView(englishView);
		this.addView(chineseView);
		
		englishView.setText(recitable.getEnglish());
		chineseView.setText(recitable.getChinese());
		englishView.setTextSize(16);
		chineseView.setTextSize(16);
		englishView.setMaxLines(2);
		chineseView.setMaxLines(2);
		// Text alpha is three times the background alpha, so 40 gives 120 out of 255.
		englishView.setTextColor(Color.argb(alpha*3, 0, 0, 0));
		chineseView.setTextColor(Color.argb(alpha*3, 0, 0, 0));
		
		this.setOnTouchListener(this);
		
		// The left margin falls in [0, two thirds of the screen width). For a 1080 px width,
		// (1080<<1)/3 = 720, so the margin runs from 0 to 719. The top margin uses the height the
		// same way.
		int randomLeft=(int) (Math.random()*((CET.getScreenWidth()<<1)/3));
		int randomTop=(int) (Math.random()*((CET.getScreenHeight()<<1)/3));
		
		layoutParams.setMargins(randomLeft, randomTop, 0, 0);
		
		this.setPadding(20, 5, 20, 5);
		
		this.setLayoutParams(layoutParams);
	}
	
	private int posX,posY;
	
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			String toastString=recitable.getEnglish()+"\n"+recitable.getChinese();
			Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
			// This offset between the finger and the view's left and top edges keeps the same grip
			// point while dragging.
			touchOffsetX=event.getRawX()-v.getLeft();
			touchOffsetY=event.getRawY()-v.getTop();
			
			// Leaving IDLE or FADING halts any running fade, because run() neither changes alpha
			// nor reposts itself while DRAGGING.
			state=FloatingState.DRAGGING;
			
			alpha=40;
			englishView.setTextColor(Color.argb(alpha*3, 0, 0, 0));
			chineseView.setTextColor(Color.argb(alpha*3, 0, 0, 0));
			
			Drawable background=this.getBackground();
			background.setAlpha(alpha);
			this.setBackgroundDrawable(background);
			break;
		case MotionEvent.ACTION_MOVE:
			posX=(int) (event.getRawX()-touchOffsetX);
			posY=(int) (event.getRawY()-touchOffsetY);
			if(state==FloatingState.DRAGGING){
				v.layout(posX, posY, posX+v.getWidth(), posY+v.getHeight());
			}
			
			layoutParams.leftMargin = posX;
            layoutParams.topMargin = posY;
			break;
		case MotionEvent.ACTION_UP:
			// Dropping the pending run first means repeated releases restart the 5 s wait instead
			// of starting several fade loops.
			this.removeCallbacks(this);
			this.postDelayed(this, 5000L);
			state=FloatingState.IDLE;
			break;
		}
		return true;
	}

	public void run() {
		if(state==FloatingState.IDLE){
			state=FloatingState.FADING;
		}
		if(state==FloatingState.FADING){
			// Each tick applies alpha and then decrements it, so a fade from 40 takes 40 ticks,
			// about 2 s. The text uses (alpha+1)*3, which is 123 on the first tick.
			if(alpha>0){
				Drawable background=this.getBackground();
				background.setAlpha(alpha);
				this.setBackgroundDrawable(background);
				englishView.setTextColor(Color.argb((alpha+1)*3, 0, 0, 0));
				chineseView.setTextColor(Color.argb((alpha+1)*3, 0, 0, 0));
				alpha--;
				this.postDelayed(this, 50L);
			}else{
				this.setVisibility(GONE);
				if(this.getParent()!=null){
					((ViewGroup) this.getParent()).removeView(this);
				}
			}
		}
	}
}
