package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Stand-in for FlexibleAdapter's FlexibleViewHolder: a row that passes its clicks to the
 * adapter's item click listener and shows its selection as the activated state.
 * This stand-in has no drag and swipe.
 */
public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final FlexibleAdapter mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        super(view);
        mAdapter = adapter;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // The listener's true asks to toggle the selection (ignored in the idle mode).
        if (mAdapter.mItemClickListener != null && mAdapter.mItemClickListener.onItemClick(position)) {
            mAdapter.toggleSelection(position);
            toggleActivation();
        }
    }

    /** The handle only shows: rows aren't dragged in this stand-in. */
    protected void setDragHandleView(View view) {
    }

    protected void toggleActivation() {
        boolean selected = mAdapter.isSelected(getAdapterPosition());
        itemView.setActivated(selected);
        itemView.setElevation(selected ? getActivationElevation() : 0);
    }

    public float getActivationElevation() {
        return 0;
    }

    /** The views of a swipe; this stand-in doesn't swipe. */
    public View getFrontView() {
        return itemView;
    }

    public View getRearLeftView() {
        return null;
    }

    public View getRearRightView() {
        return null;
    }
}
