/*
 * Completion callback for saving a race: prints the stack trace of a save error, if any.
 */
package com.evronex.challenge;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

final class RaceSaveListener extends SaveListener {
    private static void printError(BmobException e) {
        if (null != e) e.printStackTrace();
    }
    @Override public void done(Object x, BmobException e) {
        printError(e);

    }
}
