/*
 * Registers an account: the phone number and the password, typed twice, become the form fields
 * phone, pwd and repeatPwd, and the reply is read as BaseResp<RegisterResp> carrying the new uid.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.RegisterResp;

import java.lang.reflect.Type;

/**
 * 注册
 */
public class RegisterReq extends BaseReq<RegisterResp> {
    private final String phone;
    private final String pwd;
    private final String repeatPwd;

    public RegisterReq(String phone, String pwd, String repeatPwd) {
        this.phone = phone;
        this.pwd = pwd;
        this.repeatPwd = repeatPwd;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<RegisterResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // repeatPwd is sent as given; this class never compares it with pwd.
        return TioMap.getParamMap()
                .append("phone", phone)
                .append("pwd", pwd)
                .append("repeatPwd", repeatPwd);
    }

    @Override
    public String getUrl() {
        return "/mytio/register.tio_x";
    }
}
