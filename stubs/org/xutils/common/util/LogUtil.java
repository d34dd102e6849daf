package org.xutils.common.util;

import android.util.Log;

import org.xutils.x;

/**
 * Stand-in for xUtils 3's LogUtil: hands the message on to android.util.Log when x.Ext.setDebug(true)
 * is set.
 */
public final class LogUtil {

    private static final String TAG = "xUtils";

    private LogUtil() {
    }

    public static void i(String content) {
        if (x.isDebug()) {
            Log.i(TAG, String.valueOf(content));
        }
    }

    public static void e(String content) {
        if (x.isDebug()) {
            Log.e(TAG, String.valueOf(content));
        }
    }
}
