/*
 * Builds a left-side sliding menu for an activity and ties it to the activity's menu button and
 * title text. The constructor attaches the ResideMenu and swaps the button icon when the menu
 * opens and closes. It also adds a user-name item and fixed items, and makes the button open the
 * menu. Callers then set one click listener for all items and pass touch events through
 * dispatchTouchEvent.
 */
package com.evronex.widget.common;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import at.markushi.ui.ActionView;
import at.markushi.ui.action.BackAction;
import at.markushi.ui.action.DrawerAction;

import com.evronex.AppModule;
import com.evronex.CET;
import com.evronex.R;
import com.evronex.entity.CetUser;
import com.marshalchen.common.uimodule.ResideMenu.ResideMenu;
import com.marshalchen.common.uimodule.ResideMenu.ResideMenuItem;

/**
 * <p>navigation menu at left side, support slide at left side of the screen</p>
 */

public final class NavigationMenu implements AppModule{
	private Activity activity;
	ResideMenu resideMenu;
	
	public NavigationMenu(Activity activity){
		this.activity=activity;

		resideMenu = new ResideMenu(activity);
		resideMenu.setBackground(R.drawable.menu_background);
		resideMenu.attachToActivity(activity);
		// Only the left menu is filled, and right-side swiping is turned off.
		resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
		resideMenu.setScaleValue(0.6f);
		
		// Looked up before the listener is set, because openMenu and closeMenu use it.
		actionView = (ActionView) activity.findViewById(R.id.sliding_menu_button);
		resideMenu.setMenuListener(new ResideMenu.OnMenuListener() {
			@Override
			public void openMenu() {
				actionView.setAction(new BackAction(), 0);
			}
			@Override
			public void closeMenu() {
				actionView.setAction(new DrawerAction(), 1);
			}
		});

		CetUser user=CET.getCurrentUser();
		String userName;
		// A user with an object id shows its raw alias. A missing user or a missing id shows the
		// default name.
		if(user!=null&&user.getObjectId()!=null){
			userName=user.getAliasRaw();
			// 默认昵称后附加id前4位以便区分
			if("CETer".equals(userName)
					&&user.getObjectId()!=null
					&&user.getObjectId().length()>4){
				// Example: the id ab12cd gives CETer, then a line break, then (ab12). Ids of four
				// characters or fewer get no suffix.
				userName=userName+"\n"+"("+user.getObjectId().substring(0, 4)+")";
			}
		}else{
			userName="CETer";
		}
		addMenuItem(new ResideMenuItem(activity, R.drawable.cet_s, userName), ResideMenu.DIRECTION_LEFT);
		addMenuItem(new ResideMenuItem(activity, R.drawable.ic_menu_word, R.string.title_activity_vocabulary), ResideMenu.DIRECTION_LEFT);
		addMenuItem(new ResideMenuItem(activity, R.drawable.ic_menu_record, R.string.title_activity_translate), ResideMenu.DIRECTION_LEFT);
		addMenuItem(new ResideMenuItem(activity, R.drawable.ic_menu_home, R.string.title_activity_slideshow), ResideMenu.DIRECTION_LEFT);
		addMenuItem(new ResideMenuItem(activity, R.drawable.ic_menu_test, R.string.title_activity_setting), ResideMenu.DIRECTION_LEFT);
		// This item has no icon and no text and sits between the settings and about items.
		addMenuItem(new ResideMenuItem(activity, 0, ""), ResideMenu.DIRECTION_LEFT);
		addMenuItem(new ResideMenuItem(activity, R.drawable.ic_menu_back, R.string.title_activity_about), ResideMenu.DIRECTION_LEFT);
		activity.findViewById(R.id.sliding_menu_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
			}
		});
		titleView=(TextView)activity.findViewById(R.id.title_text);
	}
	
	private TextView titleView;
	ActionView actionView;
	
	/**
	 * The direction argument is ignored, so every item goes to the left menu.
	 */
	private void addMenuItem(final ResideMenuItem menuItem, final int direction) {
		resideMenu.addMenuItem(menuItem, ResideMenu.DIRECTION_LEFT);
	}
	
	public void closeMenu(){
		resideMenu.closeMenu();
	}
	
	/**
	 * Wraps the caller's listener so the menu closes first. It covers only items already added on
	 * both sides, including the name item and the blank item.
	 */
	public void setItemClickListener(final View.OnClickListener listener){
		View.OnClickListener innerListener=new View.OnClickListener() {
			public void onClick(View v) {
				resideMenu.closeMenu();
				listener.onClick(v);
			}
		};
		for(View view:resideMenu.getMenuItems(ResideMenu.DIRECTION_LEFT)){
			view.setOnClickListener(innerListener);
		}
		for(View view:resideMenu.getMenuItems(ResideMenu.DIRECTION_RIGHT)){
			view.setOnClickListener(innerListener);
		}
	}
	
	public void setTitle(String text){
		titleView.setText(text);
	}
	
	/**
	 * Hands the event to ResideMenu and returns its result.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return resideMenu.dispatchTouchEvent(ev);
	}
	
	public ResideMenu getResideMenu() {
		return resideMenu;
	}
}
