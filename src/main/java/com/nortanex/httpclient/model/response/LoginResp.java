package com.nortanex.httpclient.model.response;

/**
 * 登录结果: the signed-in user.
 */
public class LoginResp {
    public long id;
    public String loginname;
    public String phone;
    public String email;
}
