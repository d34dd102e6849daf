package eu.davidea.flexibleadapter.items;

/** Stand-in for FlexibleAdapter's ISectionable: an item that belongs to the section of a header. */
public interface ISectionable {

    IHeader getHeader();

    void setHeader(IHeader header);
}
