/*
 * One-field profile update: sign goes under the key sign on a fresh map to updateSign, with the
 * response type left to the base class.
 */
package com.nortanex.httpclient.model.request;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.TioMap;

/**
 * Saves the signed-in user's sign.
 */
public class UpdateSignReq extends BaseReq<Void> {
    private final String sign;

    public UpdateSignReq(String sign) {
        this.sign = sign;
    }

    @Override
    public TioMap<String, String> getParams() {
        return TioMap.getParamMap().append("sign", sign);
    }

    @Override
    public String getUrl() {
        return "/mytio/user/updateSign.tio_x";
    }
}
