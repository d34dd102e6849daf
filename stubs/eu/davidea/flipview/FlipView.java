package eu.davidea.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Stand-in for FlipView (eu.davidea:flipview): a view with a front (child 0) and a rear
 * (child 1) that it flips between.
 */
public class FlipView extends ViewFlipper {

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the front (0) or the rear (1) after the delay. */
    public void flip(final int side, long delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setDisplayedChild(side);
            }
        }, delay);
    }
}
