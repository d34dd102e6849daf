package eu.davidea.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;

/**
 * Stand-in for FlexibleAdapter's ExpandableViewHolder: a click on the row expands or collapses
 * its item, then goes to the item click listener.
 */
public abstract class ExpandableViewHolder extends FlexibleViewHolder {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    /** stickyHeader: this stand-in pins no headers, so such a row scrolls like the others. */
    public ExpandableViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter);
    }

    protected void collapseView(int position) {
        mAdapter.collapse(position);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        Object item = mAdapter.getItem(position);
        if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
            collapseView(position);
        } else {
            mAdapter.expand(position);
        }
        super.onClick(view);
    }
}
