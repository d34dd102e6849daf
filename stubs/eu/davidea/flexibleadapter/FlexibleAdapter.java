package eu.davidea.flexibleadapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for FlexibleAdapter (eu.davidea:flexible-adapter): the adapter of a list of items
 * that make their own view holders; expandable items show and hide their sub items, headers of
 * sectionable items can be shown, a click listener gets the item clicks, and the fast scroller
 * asks it for bubble texts.
 */
public class FlexibleAdapter<T extends AbstractFlexibleItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FastScroller.BubbleTextCreator {

    /** Gets the click on the item of a position; true asks to toggle its selection. */
    public interface OnItemClickListener {
        boolean onItemClick(int position);
    }

    public interface OnItemLongClickListener {
    }

    /**
     * Handles the messages sent to the adapter's handler. This stand-in sends none of its own,
     * so it consumes none.
     */
    public static class HandlerCallback implements Handler.Callback {

        public HandlerCallback(FlexibleAdapter adapter) {
        }

        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    }

    /** The items shown, in order: the sub items of an expanded item follow it. */
    private final List<T> mItems;
    /** One item of each class seen, its index being the view type. */
    private final List<T> typeItems = new ArrayList<>();
    private final Set<Integer> selectedPositions = new HashSet<>();
    protected Handler mHandler;
    public OnItemClickListener mItemClickListener;
    public OnItemLongClickListener mItemLongClickListener;
    private RecyclerView mRecyclerView;
    /** No caller sets a search text, so none is highlighted. */
    private final String searchText = "";
    private boolean handleDragEnabled;
    private boolean autoCollapseOnExpand;
    private boolean autoScrollOnExpand;
    private int minCollapsibleLevel;
    private int mode;

    /**
     * @param listeners any of the listener interfaces it implements are set
     * @param stableIds unused: each row keeps its own view holder here
     */
    public FlexibleAdapter(List<T> items, Object listeners, boolean stableIds) {
        mItems = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        addListener(listeners);
    }

    public FlexibleAdapter addListener(Object listener) {
        if (listener instanceof OnItemClickListener) mItemClickListener = (OnItemClickListener) listener;
        if (listener instanceof OnItemLongClickListener) mItemLongClickListener = (OnItemLongClickListener) listener;
        return this;
    }

    /** The item at the position, or null outside the list. */
    public T getItem(int position) {
        return position < 0 || position >= mItems.size() ? null : mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        for (int type = 0; type < typeItems.size(); type++) {
            if (typeItems.get(type).getClass() == item.getClass()) return type;
        }
        typeItems.add(item);
        return typeItems.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeItems.get(viewType).createViewHolder(this, LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItem(position).bindViewHolder(this, holder, position, Collections.emptyList());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /** The sub items of an expandable item (an empty list for none). */
    @SuppressWarnings("unchecked")
    public List<T> getCurrentChildren(IExpandable expandable) {
        List<T> subItems = (List<T>) expandable.getSubItems();
        return subItems == null ? Collections.<T>emptyList() : subItems;
    }

    /** Shows the sub items of the expandable item at the position (and theirs, when expanded). */
    public void expand(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) return;
        int level = ((IExpandable) item).getExpansionLevel();
        if (autoCollapseOnExpand && level >= minCollapsibleLevel) {
            for (int i = mItems.size() - 1; i >= 0; i--) {
                T other = mItems.get(i);
                if (i != position && other instanceof IExpandable && ((IExpandable) other).getExpansionLevel() == level) {
                    int removed = collapse(i);
                    if (i < position) position -= removed;
                }
            }
        }
        List<T> shown = new ArrayList<>();
        addShownChildren((IExpandable) item, shown);
        ((IExpandable) item).setExpanded(true);
        mItems.addAll(position + 1, shown);
        notifyItemRangeInserted(position + 1, shown.size());
        if (autoScrollOnExpand && mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /** Hides the shown sub items of the expandable item at the position; returns how many. */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) return 0;
        List<T> shown = new ArrayList<>();
        addShownChildren((IExpandable) item, shown);
        ((IExpandable) item).setExpanded(false);
        mItems.subList(position + 1, position + 1 + shown.size()).clear();
        notifyItemRangeRemoved(position + 1, shown.size());
        return shown.size();
    }

    private void addShownChildren(IExpandable expandable, List<T> shown) {
        for (T subItem : getCurrentChildren(expandable)) {
            shown.add(subItem);
            if (subItem instanceof IExpandable && ((IExpandable) subItem).isExpanded()) {
                addShownChildren((IExpandable) subItem, shown);
            }
        }
    }

    /** Expanding an item collapses the others of its level (from minCollapsibleLevel on). */
    public FlexibleAdapter setAutoCollapseOnExpand(boolean collapseOnExpand) {
        autoCollapseOnExpand = collapseOnExpand;
        return this;
    }

    public FlexibleAdapter setMinCollapsibleLevel(int minCollapsibleLevel) {
        this.minCollapsibleLevel = minCollapsibleLevel;
        return this;
    }

    /** Expanding an item scrolls it to the top, so that its sub items show below it. */
    public FlexibleAdapter setAutoScrollOnExpand(boolean scrollOnExpand) {
        autoScrollOnExpand = scrollOnExpand;
        return this;
    }

    /** Shows the header of each sectionable item before it, where the list lacks it. */
    @SuppressWarnings("unchecked")
    public FlexibleAdapter setDisplayHeadersAtStartUp(boolean displayHeaders) {
        for (int i = 0; displayHeaders && i < mItems.size(); i++) {
            IHeader header = mItems.get(i) instanceof ISectionable ? ((ISectionable) mItems.get(i)).getHeader() : null;
            if (header != null && !mItems.contains(header)) {
                mItems.add(i, (T) header);
                notifyItemInserted(i++);
            }
        }
        return this;
    }

    public FlexibleAdapter setHandleDragEnabled(boolean handleDragEnabled) {
        this.handleDragEnabled = handleDragEnabled;
        return this;
    }

    public boolean isHandleDragEnabled() {
        return handleDragEnabled;
    }

    public boolean hasSearchText() {
        return !searchText.isEmpty();
    }

    public String getSearchText() {
        return searchText;
    }

    /** Selection mode: 0 (idle) selects nothing, any other lets the click listener select. */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == 0) selectedPositions.clear();
    }

    public void toggleSelection(int position) {
        if (mode != 0 && !selectedPositions.remove(position)) selectedPositions.add(position);
    }

    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    public void setFastScroller(FastScroller fastScroller, int accentColor,
                                FastScroller.OnScrollStateChangeListener stateChangeListener) {
        fastScroller.setRecyclerView(mRecyclerView);
        fastScroller.setBubbleAndHandleColor(accentColor);
        fastScroller.setOnScrollStateChangeListener(stateChangeListener);
    }

    /** The fast scroller's bubble text for a position: here its number. */
    @Override
    public String onCreateBubbleText(int position) {
        return String.valueOf(position + 1);
    }
}
