package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 上传图片
 */
public class ChatUploadImgReq extends BaseReq<String> {
    private final String imgPath;

    public ChatUploadImgReq(String imgPath) {
        this.imgPath = imgPath;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, File> getFiles() {
        return super.getFiles().append("uploadFile", new File(imgPath));
    }

    @Override
    public TioMap<String, String> getParams() {
        return super.getParams();
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/uploadImg.tio_x";
    }
}
