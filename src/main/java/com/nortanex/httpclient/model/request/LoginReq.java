/*
 * Signs in: the login name and password become the form fields loginname and pwd, and the reply is
 * read as BaseResp<LoginResp>, which carries the user's id, login name, phone and email.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.LoginResp;

import java.lang.reflect.Type;

/**
 * 登录
 */
public class LoginReq extends BaseReq<LoginResp> {
    private final String loginname;
    private final String pwd;

    public LoginReq(String loginname, String pwd) {
        this.loginname = loginname;
        this.pwd = pwd;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<LoginResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Both values are appended exactly as passed to the constructor, on a fresh map.
        return TioMap.getParamMap()
                .append("loginname", loginname)
                .append("pwd", pwd);
    }

    @Override
    public String getUrl() {
        return "/mytio/login.tio_x";
    }
}
