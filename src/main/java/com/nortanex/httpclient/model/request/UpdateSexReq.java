/*
 * One-field profile update: sex goes under the key sex on a fresh map to updateSex, and the
 * response type is the one the base class gives.
 */
package com.nortanex.httpclient.model.request;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.TioMap;

/**
 * Saves the signed-in user's sex.
 */
public class UpdateSexReq extends BaseReq<Void> {
    private final String sex;

    public UpdateSexReq(String sex) {
        this.sex = sex;
    }

    @Override
    public TioMap<String, String> getParams() {
        return TioMap.getParamMap().append("sex", sex);
    }

    @Override
    public String getUrl() {
        return "/mytio/user/updateSex.tio_x";
    }
}
