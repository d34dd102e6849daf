package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for FlexibleAdapter's SmoothScrollLinearLayoutManager: a vertical list whose
 * smoothScrollToPosition scrolls smoothly (the work is in the RecyclerView stand-in).
 */
public class SmoothScrollLinearLayoutManager extends RecyclerView.LayoutManager {

    public SmoothScrollLinearLayoutManager(Context context) {
    }
}
