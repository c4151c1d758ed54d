package com.nortanex.httpclient.model;

/**
 * The chat server's answer: ok tells success, msg the server's message, data the payload.
 */
public class BaseResp<T> {
    private boolean ok;
    private int code;
    private String msg;
    private T data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
