package com.nortanex.httpclient.model.response;

/**
 * The answer to a file upload: where the server keeps the file.
 */
public class UploadCommonFileResp {
    public String url;
}
