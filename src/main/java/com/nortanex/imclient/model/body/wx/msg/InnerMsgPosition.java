package com.nortanex.imclient.model.body.wx.msg;

public class InnerMsgPosition {


    /**
     * 位置标题
     */
    public String name;

    /**
     * 位置详细
     */
    public String address;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 位置截图
     */
    public String mapSnapshot;

}
