package com.nortanex.httpclient.model.response;

public class SysMsgUserStatResp {
    public String title;
    /** 未读消息数量 */
    public int noreads;
}
