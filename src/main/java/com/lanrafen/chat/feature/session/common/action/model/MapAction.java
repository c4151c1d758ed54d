/*
 * Sends a location picked on MapPickerActivity. The picker's result carries a snapshot path, an
 * address, a latitude and a longitude. The snapshot is uploaded through the chat image request,
 * and the returned url goes into an InnerMsgPosition sent as a position message.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.app.Activity;
import android.content.Intent;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.yanxun.map.MapPickerActivity;
import com.nortanex.httpclient.model.request.ChatUploadImgReq;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgPosition;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

/**
 * Sends a location picked on the map: the map's snapshot is uploaded like an image and the place
 * goes out as a location message.
 */
public class MapAction extends BaseAction {
    private static final int REQUEST_PLACE = 4104;

    public MapAction() {
        super(R.string.tio_action_location);
    }

    @Override
    public void onClick() {
        getActivity().startActivityForResult(new Intent(getActivity(), MapPickerActivity.class)
                .putExtra("from_chat_activity", true), REQUEST_PLACE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The action goes on only with its own request code, an OK result and a data intent.
        if (requestCode != REQUEST_PLACE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        new ChatUploadImgReq(data.getStringExtra("snapshot")).upload(new Step<String>() {
            @Override
            public void onSuccess(String url) {
                InnerMsgPosition position = new InnerMsgPosition();
                // The one address string fills both the name and the address of the position.
                position.name = data.getStringExtra("address");
                position.address = position.name;
                // A missing coordinate extra becomes 0.
                position.latitude = data.getDoubleExtra("latitude", 0);
                position.longitude = data.getDoubleExtra("longitude", 0);
                position.mapSnapshot = url;
                sendMessage(InnerMsgType.POSITION, position);
            }
        });
    }
}
