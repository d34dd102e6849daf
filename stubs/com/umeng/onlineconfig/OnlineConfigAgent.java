package com.umeng.onlineconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for Umeng's OnlineConfigAgent. The server-side params are read from the local settings
 * file online_config.properties beside this class (on the class path), which stands in for that
 * server; an update reloads it on the main looper and tells the listener.
 */
public class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private Properties params;
    private UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                params = load();
                if (listener != null) {
                    JSONObject data = new JSONObject();
                    try {
                        for (String key : params.stringPropertyNames()) {
                            data.put(key, params.getProperty(key));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    listener.onDataReceived(data);
                }
            }
        });
    }

    /** The param's value, or "" when the settings hold no such key. */
    public String getConfigParams(Context context, String key) {
        if (params == null) {
            params = load();
        }
        return params.getProperty(key, "");
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }

    private static Properties load() {
        Properties properties = new Properties();
        InputStream in = OnlineConfigAgent.class.getResourceAsStream("online_config.properties");
        if (in != null) {
            try {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                // unreadable settings: no params
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return properties;
    }
}
