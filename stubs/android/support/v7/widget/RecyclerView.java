package android.support.v7.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView (android.support.v7.widget.RecyclerView):
 * a scrolling vertical list that makes one view holder per adapter position (no recycling)
 * and follows the adapter's change notifications.
 */
public class RecyclerView extends ScrollView {

    public static final int NO_POSITION = -1;

    /** The rows, one item view per adapter position. */
    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;
    /** Set when the whole data set changed: the rows are made again at the next measure. */
    private boolean dirty;
    private int pendingScrollPosition = NO_POSITION;
    private boolean pendingSmoothScroll;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        adapter.onAttachedToRecyclerView(this);
        dataSetChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Only a hint for an optimisation that this list doesn't make. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        rows.setLayoutTransition(animator == null ? null : animator.createTransition());
    }

    /** Puts the row of the position at the top of the list. */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        pendingSmoothScroll = false;
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        if (layoutManager != null) {
            layoutManager.smoothScrollToPosition(this, position);
        }
    }

    void dataSetChanged() {
        dirty = true;
        requestLayout();
    }

    void rangeInserted(int positionStart, int itemCount) {
        if (dirty) return;
        for (int i = 0; i < itemCount; i++) {
            addRow(positionStart + i);
        }
    }

    void rangeRemoved(int positionStart, int itemCount) {
        if (dirty) return;
        for (int i = 0; i < itemCount; i++) {
            holders.remove(positionStart).owner = null;
        }
        rows.removeViews(positionStart, itemCount);
    }

    private void addRow(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(position));
        holder.owner = this;
        holders.add(position, holder);
        rows.addView(holder.itemView, position);
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dirty) {
            dirty = false;
            for (ViewHolder holder : holders) {
                holder.owner = null;
            }
            holders.clear();
            rows.removeAllViews();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                addRow(i);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScrollPosition >= 0 && pendingScrollPosition < rows.getChildCount()) {
            int y = rows.getChildAt(pendingScrollPosition).getTop();
            if (pendingSmoothScroll) {
                smoothScrollTo(0, y);
            } else {
                scrollTo(0, y);
            }
        }
        pendingScrollPosition = NO_POSITION;
    }

    /** Stand-in for RecyclerView.ViewHolder: holds the item view of one row. */
    public abstract static class ViewHolder {
        public final View itemView;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** Position of this row in the adapter, or NO_POSITION when it isn't shown. */
        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : owner.holders.indexOf(this);
        }
    }

    /** Stand-in for RecyclerView.Adapter: makes and binds the rows, and tells the list of changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.dataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            if (recyclerView != null) recyclerView.rangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            if (recyclerView != null) recyclerView.rangeRemoved(positionStart, itemCount);
        }
    }

    /** Stand-in for RecyclerView.LayoutManager: the rows lie in one vertical column. */
    public abstract static class LayoutManager {
        public void smoothScrollToPosition(RecyclerView recyclerView, int position) {
            recyclerView.pendingScrollPosition = position;
            recyclerView.pendingSmoothScroll = true;
            recyclerView.requestLayout();
        }
    }

    /** Stand-in for RecyclerView.ItemAnimator: animates rows coming and going. */
    public abstract static class ItemAnimator {
        abstract LayoutTransition createTransition();
    }
}
