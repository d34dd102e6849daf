/*
 * Both flags are only stored here, with no isDraggable or isSwipeable to read them as the library
 * has.
 */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter's AbstractFlexibleItem: an item of the list that makes and binds
 * its own view holder.
 */
public abstract class AbstractFlexibleItem<VH extends FlexibleViewHolder> {

    private boolean draggable;
    private boolean swipeable;

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    public abstract int getLayoutRes();

    public abstract RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent);

    public abstract void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads);
}
