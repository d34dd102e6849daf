/*
 * Models a top-level expandable row of a FlexibleAdapter list. The adapter reads its expanded flag
 * and its ExpandableItem children, inflates recycler_header_item into a HeaderViewHolder through
 * createViewHolder, and calls bindViewHolder to show the inherited title and subtitle. Equality
 * and hashing come from the id held by the base class.
 */
package com.evronex.widget.flexible;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evronex.R;
import com.evronex.collect.SetRemovingList;

import java.util.List;

/**
 * Level-0 expandable header of the record list (a day or a dictionary) holding
 * {@link ExpandableItem}s.
 * <p>It's the model object of the HeaderViewHolder.</p>
 */
public final class HeaderItem extends AbstractFlexibleItem
        implements eu.davidea.flexibleadapter.items.IExpandable, eu.davidea.flexibleadapter.items.IHeader {

    /**
     * Starts collapsed until setExpanded is called.
     */
    private boolean expanded = false;

    /**
     * Stays null until the first addSubItem, as in {@link ExpandableItem}.
     */
    private List<ExpandableItem> subItems;

    public HeaderItem(String id) {
        super(id);
    }

    @Override
    public int getExpansionLevel() {
        // Level 0 marks this as the outermost expansion level.
        return 0;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expand) {
        expanded = expand;
    }

    @Override
    public List<ExpandableItem> getSubItems() {
        return subItems;
    }

    public void addSubItem(ExpandableItem subItem) {
        // The list is created lazily as a SetRemovingList, so getSubItems returns null for a
        // header that has had no child added.
        if (subItems == null)
            subItems = new SetRemovingList<>();
        subItems.add(subItem);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_header_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                                                    LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new HeaderViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds for holders made by createViewHolder; payloads are not read, so every
        // bind sets both texts again.
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.title.setText(getTitle());
        headerHolder.subtitle.setText(getSubtitle());
    }
}
