package com.marshalchen.common.uimodule.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ResideMenu library's side menu: attached to an activity, it takes the
 * activity's view under itself, over a background image and a list of menu items on each side.
 * Opening a side shrinks the activity's view (by the scale value) toward the other side so that
 * side's items show and take clicks; a tap on the shrunken view closes the menu. A horizontal
 * swipe that starts outside the ignored views opens the menu of that side unless it is disabled.
 * The change is immediate (the library animates it).
 */
public class ResideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }

    private final ImageView background;
    private final LinearLayout[] menus = new LinearLayout[2];
    private final List<List<ResideMenuItem>> items = new ArrayList<>();
    private final boolean[] swipeDisabled = new boolean[2];
    private final List<View> ignoredViews = new ArrayList<>();
    private final int touchSlop;
    private View activityView;
    private float scaleValue = 0.5f;
    private OnMenuListener menuListener;
    private boolean opened;
    private int openedDirection;

    private float downX;
    private float downY;
    private boolean downOnActivity;
    private boolean swipeBlocked;
    private int swipeDirection = -1;

    public ResideMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        background = new ImageView(context);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(background, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        menus[DIRECTION_LEFT] = newMenu(context, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        menus[DIRECTION_RIGHT] = newMenu(context, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        items.add(new ArrayList<ResideMenuItem>());
        items.add(new ArrayList<ResideMenuItem>());
    }

    private LinearLayout newMenu(Context context, int gravity) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setVisibility(View.GONE);
        addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return menu;
    }

    /** Moves the activity's view under this menu, and puts the menu in its place. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        activityView = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(activityView);
        decor.addView(this, 0);
    }

    public void setBackground(int imageResource) {
        background.setImageResource(imageResource);
    }

    public void setSwipeDirectionDisable(int direction) {
        swipeDisabled[direction] = true;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        items.get(direction).add(menuItem);
        menus[direction].addView(menuItem);
    }

    public List<ResideMenuItem> getMenuItems(int direction) {
        return items.get(direction);
    }

    public void openMenu(int direction) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        menus[direction].setVisibility(View.VISIBLE);
        menus[1 - direction].setVisibility(View.GONE);
        // The pivot half a screen beyond the far edge leaves that side's items uncovered.
        activityView.setPivotX(direction == DIRECTION_LEFT ? metrics.widthPixels * 1.5f : metrics.widthPixels * -0.5f);
        activityView.setPivotY(metrics.heightPixels / 2f);
        activityView.setScaleX(scaleValue);
        activityView.setScaleY(scaleValue);
        opened = true;
        openedDirection = direction;
        if (menuListener != null) {
            menuListener.openMenu();
        }
    }

    public void closeMenu() {
        activityView.setScaleX(1f);
        activityView.setScaleY(1f);
        menus[DIRECTION_LEFT].setVisibility(View.GONE);
        menus[DIRECTION_RIGHT].setVisibility(View.GONE);
        opened = false;
        if (menuListener != null) {
            menuListener.closeMenu();
        }
    }

    public void addIgnoredView(View view) {
        ignoredViews.add(view);
    }

    public void removeIgnoredView(View view) {
        ignoredViews.remove(view);
    }

    private boolean inIgnoredView(MotionEvent ev) {
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            if (view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getX(), (int) ev.getY())) {
                return true;
            }
        }
        return false;
    }

    private boolean onOpenedMenu(MotionEvent ev) {
        View menu = menus[openedDirection];
        return openedDirection == DIRECTION_LEFT ? ev.getX() < menu.getRight() : ev.getX() > menu.getLeft();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downOnActivity = opened && !onOpenedMenu(ev);
            swipeBlocked = opened || inIgnoredView(ev);
            swipeDirection = -1;
        }
        // While open, a touch on the shrunken activity view only closes the menu.
        if (downOnActivity) {
            if (action == MotionEvent.ACTION_UP) {
                closeMenu();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && !swipeBlocked && swipeDirection < 0) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                if (swipeDisabled[direction]) {
                    swipeBlocked = true;
                } else {
                    // The swipe is the menu's: the views below get a cancel.
                    swipeDirection = direction;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
            }
        }
        if (swipeDirection >= 0) {
            if (action == MotionEvent.ACTION_UP) {
                openMenu(swipeDirection);
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
