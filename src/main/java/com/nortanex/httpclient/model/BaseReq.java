package com.nortanex.httpclient.model;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.HttpApi;

/**
 * A request to the chat server: the path, the form parameters, the files to upload and the type
 * that the answer is read as (a BaseResp of T).
 */
public abstract class BaseReq<T> {
    private Object cancelTag;

    public abstract String getUrl();

    public TioMap<String, String> getParams() {
        return TioMap.getParamMap();
    }

    public TioMap<String, File> getFiles() {
        return new TioMap<>();
    }

    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    public Object getCancelTag() {
        return cancelTag;
    }

    public void setCancelTag(Object cancelTag) {
        this.cancelTag = cancelTag;
    }

    public void get(ApiCallback<T> callback) {
        HttpApi.get(this, callback);
    }

    public void post(ApiCallback<T> callback) {
        HttpApi.post(this, callback);
    }

    public void request(ApiCallback<T> callback) {
        HttpApi.post(this, callback);
    }

    public void upload(ApiCallback<T> callback) {
        HttpApi.post(this, callback);
    }
}
