/*
 * Forwards the online config's "subtitle" text to the main activity's handler as message 4.
 */
package com.evronex.challenge;

import android.os.Handler;

import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

final class OnlineConfigListener implements UmengOnlineConfigureListener {

    private DictionaryMenu menu;

    OnlineConfigListener(DictionaryMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onDataReceived(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // getString throws JSONException when the key is absent; that is caught below, so
                // no message is sent.
                String text = jsonObject.getString("subtitle");
                if (text != null) {
                    Handler handler = menu.activity.getHandler();
                    handler.sendMessage(handler.obtainMessage(4, text));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
