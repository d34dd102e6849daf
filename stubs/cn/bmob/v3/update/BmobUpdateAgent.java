// Stands in for the cloud SDK's class cn.bmob.v3.update.BmobUpdateAgent.
package cn.bmob.v3.update;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Stands in for the cloud SDK's BmobUpdateAgent, the app-update check of the maker's store: there
 * is no store here, so it always finds no newer version.
 */
public class BmobUpdateAgent {

    /** The check at start: no newer version, so nothing is shown. */
    public static void update(Context context) {
        Log.i("BmobUpdateAgent", "no newer version");
    }

    /** The check the user asked for: says that no newer version is out. */
    public static void forceUpdate(Context context) {
        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
    }
}
