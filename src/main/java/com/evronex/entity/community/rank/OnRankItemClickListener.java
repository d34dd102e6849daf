/*
 * Callback handed the Rank entry that was clicked.
 */
package com.evronex.entity.community.rank;

public interface OnRankItemClickListener {
	
	public void onRankItemClick(Rank rank);
	
}
