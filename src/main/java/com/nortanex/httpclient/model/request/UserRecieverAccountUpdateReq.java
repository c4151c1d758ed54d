/*
 * Sends an edited withdraw account to the update path: getParams flattens the wrapped
 * UserWithdrawAccount into string parameters, and the reply is a BaseResp holding a String.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserRecieverAccountResp;

import java.lang.reflect.Type;

public class UserRecieverAccountUpdateReq extends BaseReq<String> {

    /**
     * Must be non-null, with a non-null id and accounttype, because getParams calls toString and
     * intValue on them.
     */
    public UserRecieverAccountResp.UserWithdrawAccount account;

    public UserRecieverAccountUpdateReq(UserRecieverAccountResp.UserWithdrawAccount account) {
        this.account = account;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Example: accounttype 1 gives the four keys id, accounttype, accountname and accountno
        // before remark is appended; accounttype 3 adds bankname and brandname between them.
        TioMap<String, String> tioMap = TioMap.getParamMap()
                .append("id", account.getId().toString())
                .append("accounttype", account.getAccounttype().toString())
                .append("accountname", account.getAccountname())
                .append("accountno", account.getAccountno());
        // account type 3 also carries bank details
        if (account.getAccounttype().intValue() == 3) {
            tioMap = tioMap
                    .append("bankname", account.getBankname())
                    .append("brandname", account.getBrandname());
        }
        tioMap.append("remark", account.getRemark());
        return tioMap;
    }

    @Override
    public String getUrl() {
        return "/mytio/withdrawAccount/update.tio_x";
    }
}
