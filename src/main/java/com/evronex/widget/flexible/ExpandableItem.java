package com.evronex.widget.flexible;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evronex.R;
import com.evronex.collect.SetRemovingList;

import java.util.List;

/**
 * Expandable header item holding a list of {@link SubItem}s.
 * <p>It's the model object of the ExpandableViewHolder.</p>
 */

public final class ExpandableItem extends AbstractFlexibleItem implements eu.davidea.flexibleadapter.items.IExpandable {

    private boolean expanded = false;

    /**
     * Stays null until the first addSubItem, so getSubItems() can return null.
     */
    private List<SubItem> subItems;

    /**
     * @param id The unique identifier of this item.
     */
    public ExpandableItem(String id) {
        super(id);
        setDraggable(false);
        setSwipeable(false);
    }

    @Override
    public int getExpansionLevel() {
        // Constant 1 for every instance.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                                 LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the view itself. parent is
        // passed only for layout params.
        return new ExpandableViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ExpandableViewHolder expandableHolder = (ExpandableViewHolder) holder;
        // Let's calculate how many subItems are childs
        int childCount = adapter.getCurrentChildren(this).size();
        setSubtitle(childCount + " 单词");

        expandableHolder.subtitle.setText(getSubtitle());

        expandableHolder.title.setText(getTitle());
    }

    /**
     * Expanded flag
     *
     * @return true if it's expanded, false otherwise
     * @see #setExpanded(boolean)
     */
    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expand) {
        expanded = expand;
    }

    /**
     * The sub items in this expandable item
     *
     * @return a list of sub items which can be {@link SubItem}
     */
    @Override
    public List<SubItem> getSubItems() {
        return subItems;
    }

    /**
     * Add sub items to the expandable item.
     *
     * @param subItem the single sub item to be added
     */
    public void addSubItem(SubItem subItem) {
        // Created lazily as a SetRemovingList, on the first add.
        if (subItems == null)
            subItems = new SetRemovingList<>();
        subItems.add(subItem);
    }

    /**
     * Defines the layout to be used for this item.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.recycler_header_item;
    }

    @Override
    public String toString() {
        // Prints the sub items list, which is "null" when none were added.
        return "ExpandableLevel-1[" + super.toString() + "//SubItems" + subItems + "]";
    }

}
