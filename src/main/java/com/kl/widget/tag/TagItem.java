package com.kl.widget.tag;

/**
 * Operations TagsGroup calls on its tag children; getId is supplied by View.getId in the views.
 */
public interface TagItem {

	void setHeadVisible(boolean visibility);

	void setExpanded(boolean expanded, boolean etDefault);

	int getId();


}
