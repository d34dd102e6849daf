/*
 * Completion callback for saving a new ranking entry; result not acted on.
 */
package com.evronex.challenge;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

final class RankRaceSaveListener extends SaveListener {
    @Override public void done(Object x, BmobException e) {

    }
}
