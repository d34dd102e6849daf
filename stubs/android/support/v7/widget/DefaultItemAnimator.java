package android.support.v7.widget;

import android.animation.LayoutTransition;

/**
 * Stand-in for the support library's DefaultItemAnimator: rows fade in and out and the
 * others move, through the framework's LayoutTransition.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {

    @Override
    LayoutTransition createTransition() {
        return new LayoutTransition();
    }
}
