package eu.davidea.flexibleadapter.items;

import java.util.List;

/** Stand-in for FlexibleAdapter's IExpandable: an item that shows its sub items below it when expanded. */
public interface IExpandable {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** 0 for the top level, 1 for the items inside it, ... */
    int getExpansionLevel();

    /** The sub items, or null when there are none. */
    List<? extends AbstractFlexibleItem> getSubItems();
}
