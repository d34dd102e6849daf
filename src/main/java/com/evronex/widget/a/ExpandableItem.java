package com.evronex.widget.a;

import android.support.v7.widget.cx;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evronex.R;
import com.evronex.collect.SetRemovingList;

import java.util.List;

/**
 * Expandable header item holding a list of {@link SubItem}s.
 * <p>It's the model object of the ExpandableViewHolder.</p>
 */

public final class ExpandableItem extends AbstractFlexibleItem implements eu.davidea.flexibleadapter.a.b_2 {

    private boolean expanded = false;

    /**
     * Stays null until the first addSubItem, so f() can return null.
     */
    private List<SubItem> subItems;

    /**
     * @param id The unique identifier of this item.
     */
    public ExpandableItem(String id) {
        super(id);
        d(false);
        e(false);
    }

    @Override
    public int e() {
        // Constant 1 for every instance.
        return 1;
    }

    @Override
    public cx a(eu.davidea.flexibleadapter.d adapter,
                                 LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the view itself. parent is
        // passed only for layout params.
        return new ExpandableViewHolder(inflater.inflate(g(), parent, false), adapter);
    }

    @Override
    public void a(eu.davidea.flexibleadapter.d adapter, cx holder, int position, List payloads) {
        ExpandableViewHolder expandableHolder = (ExpandableViewHolder) holder;
        expandableHolder.a_3.getContext();
        // Let's calculate how many subItems are childs
        int sxpandableChilds = adapter.a(this).size();
        setSubtitle(sxpandableChilds + " 单词");

        expandableHolder.subtitle.setText(getSubtitle());

        expandableHolder.title.setText(getTitle());
    }

    /**
     * Expanded flag
     *
     * @return true if it's expanded, false otherwise
     * @see #a(boolean)
     */
    @Override
    public boolean d() {
        return expanded;
    }

    @Override
    public void a(boolean expand) {
        expanded = expand;
    }

    /**
     * The sub items in this expandable item
     *
     * @return a list of sub items which can be {@link SubItem}
     */
    @Override
    public List<SubItem> f() {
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
    public int g() {
        return R.layout.recycler_header_item;
    }

    @Override
    public String toString() {
        // Prints the sub items list, which is "null" when none were added.
        return "ExpandableLevel-1[" + super.toString() + "//SubItems" + subItems + "]";
    }

}
