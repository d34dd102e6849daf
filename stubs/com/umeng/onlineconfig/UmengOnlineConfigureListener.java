package com.umeng.onlineconfig;

import org.json.JSONObject;

/**
 * Stand-in for Umeng's online config listener: told the params when OnlineConfigAgent updates them.
 */
public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
