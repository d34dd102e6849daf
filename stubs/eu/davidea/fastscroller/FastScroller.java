/*
 * Touches must start in the 24dp strip at the right edge, and only after setRecyclerView, or they
 * go on to the views below. A drag there maps y over the scroller's height to a list position, so
 * halfway down a 100-item list gives 50. The list scrolls to it and shows its bubble text, if any.
 * The state listener gets true on the down and false on up or cancel.
 */
package eu.davidea.fastscroller;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for FlexibleAdapter's FastScroller: a strip at the right edge of the list with a
 * handle. Dragging on the strip scrolls the RecyclerView to the matching position and shows the
 * adapter's bubble text for it; touches left of the strip go on to the views below.
 */
public class FastScroller extends FrameLayout {

    /** Gives the bubble text of a position (the adapter does). */
    public interface BubbleTextCreator {
        String onCreateBubbleText(int position);
    }

    public interface OnScrollStateChangeListener {
        void onFastScrollerStateChange(boolean scrolling);
    }

    private final TextView bubble;
    private final View handle;
    private RecyclerView recyclerView;
    private OnScrollStateChangeListener stateChangeListener;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        int strip = dp(24);
        handle = new View(context);
        addView(handle, new LayoutParams(dp(6), dp(48), Gravity.END));
        bubble = new TextView(context);
        bubble.setTextColor(Color.DKGRAY);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        bubble.setGravity(Gravity.CENTER);
        bubble.setMinWidth(dp(64));
        bubble.setMinHeight(dp(64));
        bubble.setVisibility(INVISIBLE);
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END);
        bubbleParams.rightMargin = strip;
        addView(bubble, bubbleParams);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The handle follows the list's own scrolling.
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int range = v.getHeight() > 0 ? ((RecyclerView) v).getChildAt(0).getHeight() - v.getHeight() : 0;
                if (range > 0) {
                    handle.setY((float) scrollY / range * (getHeight() - handle.getHeight()));
                }
            }
        });
    }

    public void setBubbleAndHandleColor(int color) {
        bubble.setBackgroundColor(color);
        handle.setBackgroundColor(color);
    }

    public void setOnScrollStateChangeListener(OnScrollStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (recyclerView == null || event.getX() < getWidth() - dp(24)) {
                    return false;
                }
                if (stateChangeListener != null) stateChangeListener.onFastScrollerStateChange(true);
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                bubble.setVisibility(INVISIBLE);
                if (stateChangeListener != null) stateChangeListener.onFastScrollerStateChange(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollTo(float y) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0 || getHeight() == 0) {
            return;
        }
        float proportion = Math.max(0f, Math.min(1f, y / getHeight()));
        int position = Math.min((int) (proportion * count), count - 1);
        recyclerView.scrollToPosition(position);
        handle.setY(proportion * (getHeight() - handle.getHeight()));

        String text = adapter instanceof BubbleTextCreator ? ((BubbleTextCreator) adapter).onCreateBubbleText(position) : null;
        bubble.setText(text);
        bubble.setVisibility(text == null || text.isEmpty() ? INVISIBLE : VISIBLE);
        bubble.setY(Math.max(0f, Math.min(getHeight() - bubble.getHeight(), y - bubble.getHeight())));
    }
}
