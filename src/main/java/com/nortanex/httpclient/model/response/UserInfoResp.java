/*
 * A field holder filled from the user/info reply; fields missing from the JSON stay null or 0.
 */
package com.nortanex.httpclient.model.response;

/**
 * 用户资料；remarkname 是当前用户给对方的备注
 */
public class UserInfoResp {
    public long id;
    public String nick;
    public String avatar;
    public String sign;
    public String country;
    public String city;
    public String remarkname;
}
