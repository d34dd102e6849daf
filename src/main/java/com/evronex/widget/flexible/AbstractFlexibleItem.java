package com.evronex.widget.flexible;

/**
 * Base item of the lists, identified by its id.
 * It holds a title, a subtitle and a content.
 */
public abstract class AbstractFlexibleItem<VH extends eu.davidea.viewholders.FlexibleViewHolder> extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<VH> {

    private String title;
    /**
     * title starts as null, while subtitle and content start as empty strings.
     */
    private String subtitle = "";
    private String content = "";
    /**
     * The only identity of the item. It must be non-null, or equals and hashCode throw.
     */
    protected String id;

    /**
     * @param id Unique id of the item
     */
    public AbstractFlexibleItem(String id) {
        this.id = id;
    }

    /**
     * Title getter
     *
     * @return the title of the item
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Title setter
     *
     * @param title Title text
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Subtitle getter
     *
     * @return the subtitle of the item
     */
    public final String getSubtitle() {
        return subtitle;
    }

    /**
     * Subtitle setter
     *
     * @param subtitle Subtitle text
     */
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * Two items are the same when their ids are equal.
     *
     * @param inObject The item to compare for equality
     * @return true if the two items are the same, false otherwise
     */
    @Override
    public boolean equals(Object inObject) {
        // Any subclass counts, so an ExpandableItem and a SubItem with the same id are equal.
        if (inObject instanceof AbstractFlexibleItem) {
            AbstractFlexibleItem inItem = (AbstractFlexibleItem) inObject;
            return this.id.equals(inItem.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes by id only, which keeps it consistent with equals.
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "id=" + id + ", title=" + title + ", content=" + content;
    }
}
