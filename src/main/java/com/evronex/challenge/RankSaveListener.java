/*
 * Completion callback for creating a rank row; both done overloads ignore the result.
 */
package com.evronex.challenge;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

final class RankSaveListener extends SaveListener {
    @Override
    public final void done(Object o, BmobException e) {
    }

    @Override
    public final void done(Object o, Object o2) {

    }
}
