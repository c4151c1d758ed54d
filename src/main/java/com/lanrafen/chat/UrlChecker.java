/*
 * Checks candidate addresses one after another on a single background thread. It first tries each
 * direct API address in order and stops at the first one that answers with a success status. If
 * none does, it asks each fallback address for a JSON reply and takes the apiDomain from it. Each
 * check ends with exactly one callback posted to the main thread: the working URL, the domain it
 * found, or a DNS error message. All requests are blocking calls on one shared OkHttp client, so a
 * slow address holds up every address after it.
 */
package com.lanrafen.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class UrlChecker {
    private final OkHttpClient client = new OkHttpClient();

    public interface Callback {
        void onValidUrl(String url);
        void onValidServer(String apiDomain);
        void onDnsError(String message);
    }

    /**
     * Each call starts its own thread, so checks that overlap run in parallel and each one reports
     * on its own.
     */
    public void checkUrls(List<String> apiUrls, List<String> urls, Callback callback) {
        new Thread(() -> {
            // 1. apiUrls 优先
            for (String url : apiUrls) {
                Log.d("UrlChecker", "apiUrls : " + url);
                if (tryRequest(url)) {
                    postResult(() -> callback.onValidUrl(url));
                    return;
                }
            }

            // 2. urls 备用，解析 apiDomain
            for (String url : urls) {
                Log.d("UrlChecker", "urls : " + url);
                String apiDomain = tryRequestAndGetApiDomain(url);
                // An empty or missing apiDomain counts as a failed fallback, and the loop moves on
                // to the next address.
                if (apiDomain != null && !apiDomain.isEmpty()) {
                    postResult(() -> callback.onValidServer(apiDomain));
                    return;
                }
            }

            // 3. 都失败
            Log.d("UrlChecker", "都失败 : ");
            postResult(() -> callback.onDnsError("DNS Error!"));
        }).start();
    }

    private boolean tryRequest(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response so its connection goes back to the client's
            // pool.
            try (Response response = client.newCall(request).execute()) {
                return response.isSuccessful();
            }
        } catch (Exception e) {
            Log.e("UrlChecker", "tryRequest error: " + e.getMessage());
            return false;
        }
    }

    private String tryRequestAndGetApiDomain(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    JSONObject json = new JSONObject(body);
                    // Expects a body such as {"code":"200","apiDomain":"..."}. optString also
                    // turns a numeric 200 into "200", and a missing apiDomain comes back as "",
                    // which the caller treats as failure.
                    if ("200".equals(json.optString("code"))) {
                        return json.optString("apiDomain");
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UrlChecker", "tryRequestAndGetApiDomain error: " + e.getMessage());
        }
        return null;
    }

    private void postResult(Runnable runnable) {
        // Posts the callback to the main looper so the receiver can update the UI directly.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
