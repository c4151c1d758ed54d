package com.nortanex.httpclient.model.response;

/**
 * 同意好友申请的结果：申请 id 和新好友的 uid
 */
public class DealApplyResp {
    public long id;
    public long uid;
}
