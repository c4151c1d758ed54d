/*
 * Sends a file rather than form fields: getFiles maps the part name uploadFile to the picture at
 * the given path, while getParams and the response type are left to the base class.
 */
package com.nortanex.httpclient.model.request;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.TioMap;

import java.io.File;

/**
 * Uploads a picture file as the signed-in user's avatar.
 */
public class UpdateAvatarReq extends BaseReq<Void> {
    private final String path;

    public UpdateAvatarReq(String path) {
        this.path = path;
    }

    @Override
    public TioMap<String, File> getFiles() {
        // new File(path) doesn't touch the disk, so a missing or unreadable path isn't noticed in
        // this method.
        return new TioMap<String, File>().append("uploadFile", new File(path));
    }

    @Override
    public String getUrl() {
        return "/mytio/user/updateAvatar.tio_x";
    }
}
