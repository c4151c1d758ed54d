package com.nortanex.httpclient.model.response;

/**
 * The server's answer to a version check: updateFlag 1 a newer version exists, 2 this one is the
 * newest, 3 a newer version is required; with the newest version's name, notes and download url.
 */
public class SysVersionResp {
    private int updateFlag;
    private String version;
    private String content;
    private String url;

    public int getUpdateFlag() {
        return updateFlag;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
