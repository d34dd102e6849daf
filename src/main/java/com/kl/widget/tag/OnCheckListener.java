package com.kl.widget.tag;

/**
 * Callback that TagsGroup fires with the id of the tag that becomes checked.
 */
public interface OnCheckListener {

	void onChecked(int id);

}
