// Stands in for the cloud SDK's class cn.bmob.v3.Bmob.
package cn.bmob.v3;

import android.content.Context;

/**
 * Stands in for the cloud SDK's Bmob: initialize opens the local store that does the backend's
 * work, under the app's own files dir; the app id and channel are not needed and no address is
 * called.
 */
public class Bmob {

    public static void initialize(Context context, String appId, String channel) {
        LocalStore.open(context);
    }
}
