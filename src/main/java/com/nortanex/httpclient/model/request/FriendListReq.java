/*
 * Calls /mytio/friend/list.tio_x with no parameters and reads the answer's data as a list of
 * FriendContact.
 */
package com.nortanex.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.lanrafen.chat.feature.home.friend.adapter.model.FriendContact;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The signed-in user's friends.
 */
public class FriendListReq extends BaseReq<List<FriendContact>> {
    @Override
    public String getUrl() {
        return "/mytio/friend/list.tio_x";
    }

    @Override
    public Type getResponseType() {
        // The TypeToken keeps the element type, so Gson builds FriendContact objects rather than
        // maps.
        return new TypeToken<BaseResp<List<FriendContact>>>() {
        }.getType();
    }
}
