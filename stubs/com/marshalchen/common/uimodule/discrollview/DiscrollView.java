package com.marshalchen.common.uimodule.discrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Stand-in for the DiscrollView library's scroll view: a ScrollView whose single child is a
 * ViewGroup; each child of that group that is an a_2 gets its progress as the view scrolls. A
 * child still below the visible area is reset with a(); one coming in gets a(ratio), where the
 * ratio is how much of its height has come up past the bottom edge (0 to 1).
 */
public class DiscrollView extends ScrollView {

    public DiscrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        feedChildren();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        feedChildren();
    }

    private void feedChildren() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        int visibleBottom = getScrollY() + getHeight();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (!(child instanceof a_2) || child.getHeight() == 0) {
                continue;
            }
            float ratio = (visibleBottom - child.getTop()) / (float) child.getHeight();
            if (ratio <= 0) {
                ((a_2) child).a();
            } else {
                ((a_2) child).a(Math.min(ratio, 1f));
            }
        }
    }
}
