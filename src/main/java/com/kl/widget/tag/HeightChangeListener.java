package com.kl.widget.tag;

/**
 * Callback that tag views call on each animation frame with the target size and the size reached
 * so far.
 */
public interface HeightChangeListener {

	void onHeightChanged(int target, int current);
}
