/*
 * Uploads one local file: once filePath is set, getFiles adds it under the key uploadFile, and the
 * reply is parsed as BaseResp wrapping UploadCommonFileResp.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UploadCommonFileResp;

import java.io.File;
import java.lang.reflect.Type;

public class UploadCommonFileReq extends BaseReq<UploadCommonFileResp> {
    /**
     * 文件路径
     */
    public String filePath;

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<UploadCommonFileResp>>() {
        }.getType();
    }

    @Override
    public TioMap<String, File> getFiles() {
        // filePath must be set first, because new File throws NullPointerException on a null path;
        // the file's existence is not checked here.
        return super.getFiles().append("uploadFile", new File(filePath));
    }

    @Override
    public String getUrl() {
        return "/mytio/upload/file.tio_x";
    }
}
