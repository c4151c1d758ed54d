package com.lanrafen.chat.feature.session.common.action.model.base;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * One action of a session's panel (a button below the input): its title, what a tap does, and the
 * result of the screen it opened. What it makes goes out through the session's input (Sender).
 */
public abstract class BaseAction {
    private static final Gson GSON = new Gson();

    /** Sends a message of a kind (its content as the IM packet carries it) to the session's targets. */
    public interface Sender {
        void sendMessage(InnerMsgType type, String content);
    }

    /** A step before the send (an upload): a failure shows its message and the page stays. */
    protected abstract static class Step<T> extends ApiCallback<T> {
        @Override
        public void onFailure(String msg) {
            ToastUtil.show(msg);
        }
    }

    private final int titleId;
    private Activity activity;
    private Sender sender;

    protected BaseAction(@StringRes int titleId) {
        this.titleId = titleId;
    }

    public String getTitle() {
        return activity.getString(titleId);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Sends content, as JSON, in a message of that kind. */
    protected void sendMessage(InnerMsgType type, Object content) {
        sender.sendMessage(type, GSON.toJson(content));
    }
}
