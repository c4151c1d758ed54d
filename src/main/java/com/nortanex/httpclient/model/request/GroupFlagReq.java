/*
 * Changes a single group switch: groupId picks the group, name picks the switch and value its new
 * setting, all posted as form fields to updateFlag, with the reply read as BaseResp<String>.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.lang.reflect.Type;

/**
 * 修改群设置开关: name 为 harassflag/joinmode/friendflag/exitflag
 */
public class GroupFlagReq extends BaseReq<String> {
    private final String groupId;
    private final String name;
    private final String value;

    public GroupFlagReq(String groupId, String name, String value) {
        this.groupId = groupId;
        this.name = name;
        this.value = value;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, String> getParams() {
        // Each instance carries exactly one name/value pair, so changing two switches takes two
        // requests; the values are sent as the caller passed them, unchecked here.
        return TioMap.getParamMap()
                .append("groupid", groupId)
                .append("name", name)
                .append("value", value);
    }

    @Override
    public String getUrl() {
        return "/mytio/group/updateFlag.tio_x";
    }
}
