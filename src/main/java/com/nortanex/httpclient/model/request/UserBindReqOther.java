/*
 * Sends a user bind call with six string parameters: bindType, loginname, bindData with its code,
 * and srcBindData with srcCode. The constructor only copies its arguments into fields, getParams
 * reads them back, and the reply is a BaseResp holding a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

public class UserBindReqOther extends BaseReq<String> {
    public String bindType;
    /**
     * 当前登陆名
     */
    public String loginname;
    public String bindData;
    /**
     * bindData对应的校验码
     */
    public String code;
    public String srcBindData;
    public String srcCode;

    /**
     * The argument order differs from the field order: srcBindData is third, bindData fifth and
     * code last, so callers must follow this signature.
     */
    public UserBindReqOther(String bindType, String loginname, String srcBindData, String srcCode, String bindData, String code) {
        this.bindType = bindType;
        this.loginname = loginname;
        this.bindData = bindData;
        this.code = code;

        this.srcBindData = srcBindData;
        this.srcCode = srcCode;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Each field goes out under its own name, so a call site that swaps srcBindData and
        // bindData swaps them in the request too.
        return TioMap.getParamMap()
                .append("bindType", bindType)
                .append("loginname", loginname)
                .append("bindData", bindData)
                .append("code", code)
                .append("srcBindData", srcBindData)
                .append("srcCode", srcCode)
                ;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/userBind.tio_x";
    }
}
