/*
 * Completion callback for ranking-entry updates; the result is not acted on.
 */
package com.evronex.challenge;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

final class RankRaceUpdateListener extends UpdateListener {
    @Override public void done(BmobException e) {

    }
}
