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
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TioMap<String, File> fileParams() {
        return super.fileParams().append("uploadFile", new File(imgPath));
    }

    @Override
    public TioMap<String, String> params() {
        return super.params();
    }

    @Override
    public String path() {
        return "/mytio/chat/uploadImg.tio_x";
    }
}
