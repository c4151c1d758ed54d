package com.nortanex.httpclient.model.response;

/**
 * 注册结果: the new account's uid.
 */
public class RegisterResp {
    public long uid;
}
