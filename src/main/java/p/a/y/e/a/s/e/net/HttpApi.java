/*
 * Sends every request through one shared OkHttp client. build turns a BaseReq into a GET with
 * query parameters or a POST with a form or multipart body, adding the stored cookie. The answer's
 * Set-Cookie values are stored, the body is parsed with Gson into the request's response type, and
 * deliver hands the outcome to the callback on the main thread. ApiCallback users go through
 * ApiBridge, which unwraps the BaseResp into data or a message.
 */
package p.a.y.e.a.s.e.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanrafen.chat.TioApplication;
import com.nortanex.httpclient.HttpPrefs;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests to the chat server at ServerConfig.baseUrl() and hands the answers to the
 * callbacks on the main thread. The session cookie that the server sets is kept and sent back.
 */
public class HttpApi {
    /**
     * One client serves all calls, so connections are reused; connecting and reading each time out
     * after 20 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> void send(BaseReq<?> req, ApiCallback<T> callback) {
        post(req, callback);
    }

    public static <T> void get(BaseReq<?> req, ApiCallback<T> callback) {
        call(req, false, new ApiBridge<>(callback));
    }

    public static <T> void post(BaseReq<?> req, ApiCallback<T> callback) {
        call(req, true, new ApiBridge<>(callback));
    }

    /**
     * Posts with a raw ResponseCallback, which receives the whole HttpResponse instead of
     * unwrapped data.
     */
    public static <T> void send(Context context, BaseReq<?> req, ResponseCallback<T> callback) {
        call(req, true, callback);
    }

    public static <T> void request(Context context, BaseReq<?> req, ResponseCallback<T> callback) {
        call(req, true, callback);
    }

    private static <T> void call(BaseReq<?> req, boolean post, ResponseCallback<T> callback) {
        Context context = TioApplication.getInstance();
        Request request;
        try {
            // HttpUrl.get throws IllegalArgumentException for a malformed base URL or path. No
            // request is sent then, and the callback gets a failure with code -1 and the base URL
            // in its message.
            request = build(context, req, post);
        } catch (IllegalArgumentException e) {
            deliver(callback, new HttpResponse<>(null, -1, "服务器地址无效: " + ServerConfig.baseUrl()));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as no connection or a timeout reach the callback as a
                // body-less response with code -1.
                deliver(callback, new HttpResponse<>(null, -1, "网络异常: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpResponse<T> result;
                try {
                    // Each Set-Cookie header is cut at its first ";", so only name=value is stored
                    // and attributes are dropped; "sid=abc; Path=/" stores "sid=abc".
                    for (String cookie : response.headers("Set-Cookie")) {
                        HttpPrefs.setCookie(context, cookie.split(";", 2)[0]);
                    }
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        // An empty body makes Gson return null, which deliver then treats as a
                        // failure with a null message.
                        T parsed = gson.fromJson(body, req.getResponseType());
                        result = new HttpResponse<>(parsed, response.code(), null);
                    } else {
                        // A non-2xx status skips parsing; a 404, for example, gives the message
                        // "HTTP 404".
                        result = new HttpResponse<>(null, response.code(), "HTTP " + response.code());
                    }
                } catch (Exception e) {
                    // Read errors and Gson syntax errors land here, keeping the HTTP code with a
                    // parse message.
                    result = new HttpResponse<>(null, response.code(), "数据解析失败: " + e.getMessage());
                } finally {
                    // The response is closed whatever happened, which releases its connection.
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    private static Request build(Context context, BaseReq<?> req, boolean post) {
        HttpUrl url = HttpUrl.get(ServerConfig.baseUrl() + req.getUrl());
        Request.Builder builder = new Request.Builder();
        // Only a stored cookie is sent, and it goes out as one Cookie header.
        String cookie = HttpPrefs.getCookie(context);
        if (cookie != null) {
            builder.header("Cookie", cookie);
        }
        Map<String, String> params = req.getParams();
        Map<String, File> files = req.getFiles();
        // In a GET the parameters go into the query string and files are not sent.
        if (!post) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        // A POST without files becomes a URL-encoded form. With files it becomes multipart, with
        // each parameter as a text part and each file as a binary part named after the file.
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(e.getValue(), MediaType.get("application/octet-stream")));
            }
            body = multipart.build();
        }
        return builder.url(url).post(body).build();
    }

    /**
     * Success or failure is decided only by whether a parsed body exists, not by the status code.
     * onFinish runs after either, and all three calls happen on the main thread.
     */
    private static <T> void deliver(ResponseCallback<T> callback, HttpResponse<T> response) {
        mainHandler.post(() -> {
            if (response.body() != null) {
                callback.onSuccess(response);
            } else {
                callback.onFailure(response);
            }
            callback.onFinish();
        });
    }

    /** Reads a BaseResp answer for an ApiCallback: ok gives the data, anything else the message. */
    private static class ApiBridge<T> extends ResponseCallback<BaseResp<T>> {
        private final ApiCallback<T> callback;

        ApiBridge(ApiCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(HttpResponse<BaseResp<T>> response) {
            BaseResp<T> body = response.body();
            // The message is set before either callback, so onSuccess can read the server's
            // message through getMessage.
            callback.setMessage(body.getMsg());
            // The body's own ok flag decides, so an HTTP 200 that the server marks as not ok
            // reaches onFailure with the server's message.
            if (body.isOk()) {
                callback.onSuccess(body.getData());
            } else {
                callback.onFailure(body.getMsg());
            }
        }

        @Override
        public void onFailure(HttpResponse<BaseResp<T>> response) {
            // Network, HTTP and parse failures carry the message that call built into the
            // HttpResponse.
            callback.setMessage(response.message());
            callback.onFailure(response.message());
        }

        @Override
        public void onFinish() {
            callback.onFinish();
        }
    }
}
