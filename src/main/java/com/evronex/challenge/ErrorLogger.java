/*
 * Logs a pipeline error's message at info level, casting the argument to Throwable.
 */
package com.evronex.challenge;

import org.xutils.common.util.LogUtil;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    @Override public void call(Object throwable) {
        LogUtil.i(((Throwable) throwable).getMessage());
    }
}
