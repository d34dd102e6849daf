/*
 * Receives an asynchronous rank fetch's outcome: the loaded rank, or failure.
 */
package com.evronex.challenge;

import com.evronex.entity.center.rank.Rank;

public interface RankCallback {
    void onRankLoaded(Rank rank);

    void onFailure();
}
