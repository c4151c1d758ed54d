package com.lanrafen.chat.feature.home.friend.adapter.model;

import android.text.TextUtils;

/**
 * A friend as the server's friend list gives it: uid, nick, the remark the user gave, avatar.
 */
public class FriendContact implements IContact {
    public long uid;
    public String nick;
    public String remarkname;
    public String avatar;

    @Override
    public String getId() {
        return String.valueOf(uid);
    }

    /** The remark if the user gave one, else the nick. */
    @Override
    public String getName() {
        return TextUtils.isEmpty(remarkname) ? nick : remarkname;
    }
}
