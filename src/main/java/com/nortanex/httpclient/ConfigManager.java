package com.nortanex.httpclient;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanrafen.chat.TioApplication;
import com.nortanex.httpclient.model.request.ConfigReq;
import com.nortanex.httpclient.model.response.ConfigResp;

import p.a.y.e.a.s.e.net.ApiCallback;

/**
 * The server's app config: load() fetches it and keeps it in the app's preferences, so that
 * getConfigResp() answers at once, also after a restart. Before the first load it is empty.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static final Gson gson = new Gson();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return TioApplication.getInstance().getSharedPreferences("tio_config", Context.MODE_PRIVATE);
    }

    public ConfigResp getConfigResp() {
        String json = prefs().getString("config", null);
        ConfigResp resp = json == null ? null : gson.fromJson(json, ConfigResp.class);
        return resp == null ? new ConfigResp() : resp;
    }

    /** Fetches the config; callback (may be null) hears the outcome after it is stored. */
    public void load(ApiCallback<ConfigResp> callback) {
        new ConfigReq().get(new ApiCallback<ConfigResp>() {
            @Override
            public void onSuccess(ConfigResp resp) {
                prefs().edit().putString("config", gson.toJson(resp)).apply();
                if (callback != null) {
                    callback.onSuccess(resp);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }
}
