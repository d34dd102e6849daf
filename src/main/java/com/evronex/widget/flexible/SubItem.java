package com.evronex.widget.flexible;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evronex.R;

import java.util.List;

/**
 * Sub item whose parent is an {@link ExpandableItem}.
 * <p>It's the model object of the SubItemViewHolder.</p>
 */

public final class SubItem extends AbstractFlexibleItem implements eu.davidea.flexibleadapter.items.ISectionable, eu.davidea.flexibleadapter.items.IFilterable {

    /*
     * the parent header
     */
    private eu.davidea.flexibleadapter.items.IHeader header;

    /**
     * @param id The unique identifier of this item.
     */
    public SubItem(String id) {
        super(id);
        setDraggable(false);
    }

    /**
     * Defines the layout to be used for this item.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.recycler_sectionable_item;
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        this.header = header;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter,
                                 LayoutInflater inflater, ViewGroup parent) {
        return new SubItemViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * Only the title is bound to the view. The header subtitle is set on the model only, since
     * this holder has no subtitle view.
     */
    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        SubItemViewHolder subitemholder = (SubItemViewHolder) holder;

        // When adapter.hasSearchText() is true, the title goes through the highlighting helper with
        // adapter.getSearchText() and the colour value. Otherwise it is set as plain text.
        if (adapter.hasSearchText()) {
            // Highlight searched text
            eu.davidea.flexibleadapter.utils.Utils.highlightText(subitemholder.itemView.getContext(), subitemholder.title, getTitle(),
                    adapter.getSearchText(), 10066329);
        } else {
            subitemholder.title.setText(getTitle());
        }
        // Show the parent header as "subtitle" of the sub item
        if (header != null)
            setSubtitle("Header " + header.toString());

    }

    /**
     * The title is lowercased and trimmed, but query is used as passed, so a query with upper case
     * never matches. A null title never matches.
     */
    @Override
    public boolean filter(String query) {
        // Data can be on a field different from title
        return getTitle() != null && getTitle().toLowerCase().trim().contains(query);
    }

    // Same comparison as the base item: by id
    @Override
    public boolean equals(Object inObject) {
        // Compares by id only, as in the base class.
        return super.equals(inObject);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "SubItem[" + super.toString() + "]";
    }

}
