/*
 * Completion callback for the rank count update; the result is ignored.
 */
package com.evronex.challenge;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

final class RankUpdateListener extends UpdateListener {

    @Override
    public final void done(BmobException e) {

    }
}
