/*
 * Sends one album picture as an image message. onClick opens the EasyPhotos album, and
 * onActivityResult takes the first returned photo's path. sendImage uploads it and sends an
 * ImgjsonBean with the file name and the returned url. The title constructor and sendImage are
 * protected, which lets a subclass reuse the upload and send with its own source of pictures.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.nortanex.httpclient.model.request.ChatUploadImgReq;
import com.nortanex.httpclient.model.response.SysMsgListResp;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import java.io.File;
import java.util.ArrayList;

/**
 * Sends a picture from the album: it is uploaded for the chat and goes out as an image message
 * with the stored picture's url.
 */
public class ImageAction extends BaseAction {
    private static final int REQUEST_ALBUM = 4101;

    public ImageAction() {
        super(R.string.tio_action_image);
    }

    protected ImageAction(int titleId) {
        super(titleId);
    }

    @Override
    public void onClick() {
        // setCount(1) limits the album to a single picture, which is why only the first photo of
        // the result is read.
        EasyPhotos.createAlbum(getActivity(), false).setCount(1).start(REQUEST_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        // A null or empty photo list sends nothing.
        if (photos != null && !photos.isEmpty()) {
            sendImage(photos.get(0).path);
        }
    }

    /** Uploads the picture at path, then sends it as an image message. */
    protected void sendImage(String path) {
        new ChatUploadImgReq(path).upload(new Step<String>() {
            @Override
            public void onSuccess(String url) {
                SysMsgListResp.ImgjsonBean image = new SysMsgListResp.ImgjsonBean();
                image.filename = new File(path).getName();
                image.url = url;
                sendMessage(InnerMsgType.IMAGE, image);
            }
        });
    }
}
