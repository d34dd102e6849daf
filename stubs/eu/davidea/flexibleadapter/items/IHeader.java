package eu.davidea.flexibleadapter.items;

/** Stand-in for FlexibleAdapter's IHeader: an item that heads a section of the list. */
public interface IHeader {
}
