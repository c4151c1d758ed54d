/*
 * Sending runs in two asynchronous stages that share the fields below. First each target's chat
 * link is requested over HTTP, and its chat packet is sent when that succeeds. Then onPacket,
 * which the IM client calls for incoming packets, counts down the acknowledgements. fail ends a
 * send early by zeroing that state, and later replies are then ignored. The fragment listens to
 * the IM client only between onViewCreated and onDestroyView, and its host must be a
 * SessionActivity.
 */
package com.lanrafen.chat.yanxun.groupsend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.SessionActivity;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.yanxun.groupsend.GroupSendMessageActivity;
import com.nortanex.androidutils.utils.HtmlUtils;
import com.nortanex.httpclient.model.request.ActChatReq;
import com.nortanex.httpclient.model.response.ActChatResp;
import com.nortanex.imclient.ImMessageStore;
import com.nortanex.imclient.TioIMClient;
import com.nortanex.imclient.model.body.wx.WxFriendChatReq;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;
import com.nortanex.imclient.packet.TioPacket;
import com.nortanex.imclient.packet.TioPacketBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.GroupSendTarget;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * The input of a group send and the page's actions: the typed text, or what an action made (an
 * image, a file, a location), goes to each chosen target over the IM connection (the target's
 * private chat link from the server, then a chat packet of the message's kind). When the server has
 * acknowledged the message for every target, the host page hears onSendSuccess; the first
 * failure is shown and the send can be tried again.
 */
public class GroupSendSessionFragment extends Fragment implements TioIMClient.PacketListener, BaseAction.Sender {
    private EditText input;
    private View sendButton;
    /**
     * Chat links whose packet went out but whose acknowledgement has not arrived; only these
     * acknowledgements count.
     */
    private final Set<Long> pendingLinks = new HashSet<>();
    /**
     * Targets still to acknowledge in the current send; zero means no send is running.
     */
    private int remaining;

    public static GroupSendSessionFragment newInstance() {
        return new GroupSendSessionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tio_group_send_session_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        input = view.findViewById(R.id.et_input);
        sendButton = view.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(v -> send());
        // One button per action of the page, with its title; a tap runs the action.
        ArrayList<BaseAction> actions = ((SessionActivity) requireActivity()).getActions();
        if (actions != null) {
            LinearLayout panel = view.findViewById(R.id.ll_actions);
            for (BaseAction action : actions) {
                // Each action hands what it makes back through this fragment's sendMessage.
                action.setSender(this);
                Button button = new Button(requireContext());
                button.setText(action.getTitle());
                button.setOnClickListener(v -> action.onClick());
                // Width 0 with weight 1 gives every action button an equal share of the row.
                panel.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        TioIMClient.getInstance().addListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TioIMClient.getInstance().removeListener(this);
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(getString(R.string.tio_group_send_empty));
            return;
        }
        // The text is HTML-escaped before it goes into the packet.
        sendMessage(InnerMsgType.TEXT, HtmlUtils.escapeHtml(text));
    }

    /** Sends a message of that kind (the typed text, or what an action of the panel made) to every target. */
    @Override
    public void sendMessage(InnerMsgType type, String content) {
        // Nothing is requested until the IM client reports a completed handshake.
        if (!TioIMClient.getInstance().isHandshake()) {
            ToastUtil.show(getString(R.string.tio_group_send_net_error));
            return;
        }
        // Iterating a copy keeps changes to the shared static list during the loop from affecting
        // it.
        List<GroupSendTarget> targets = new ArrayList<>(GroupSendMessageActivity.selectedUsers);
        sendButton.setEnabled(false);
        // Leftovers of an earlier send are dropped; for three targets, remaining starts at 3.
        pendingLinks.clear();
        remaining = targets.size();
        for (GroupSendTarget target : targets) {
            ActChatReq req = ActChatReq.getP2P(target.getId());
            req.setCancelTag(this);
            req.get(new ApiCallback<ActChatResp>() {
                @Override
                public void onSuccess(ActChatResp resp) {
                    // A reply without a chat link counts as a failure for that target.
                    if (resp == null || resp.chat == null || resp.chat.chatlinkid == null) {
                        fail(target.getName());
                        return;
                    }
                    // The link is recorded before the packet is sent, so onPacket can match the
                    // acknowledgement to this send.
                    pendingLinks.add(resp.chat.chatlinkid);
                    ImMessageStore.chatOpened(resp.chat.chatlinkid, ImMessageStore.MODE_P2P, resp.chat.name, resp.chat.avatar);
                    TioIMClient.getInstance().sendPacket(TioPacketBuilder.getWxFriendChatReq(
                            new WxFriendChatReq(content, resp.chat.chatlinkid.intValue(), type.value)));
                }

                @Override
                public void onFailure(String msg) {
                    fail(target.getName() + ": " + msg);
                }
            });
        }
    }

    @Override
    public void onPacket(TioPacket packet) {
        // Only friend-chat acknowledgements matter, and only while a send is running.
        if (!TioPacketBuilder.CMD_WX_FRIEND_CHAT_RESP.equals(packet.getCmd()) || remaining <= 0) {
            return;
        }
        long link = packet.getBody().get("chatlinkid").getAsLong();
        // remove both checks and consumes the link, so acknowledgements for other chats, or a
        // second one for the same link, are ignored.
        if (!pendingLinks.remove(link)) {
            return;
        }
        // A refusal from the server fails the whole send, with its msg when the packet has one.
        if (!packet.getBody().get("ok").getAsBoolean()) {
            fail(packet.getBody().has("msg") ? packet.getBody().get("msg").getAsString() : "");
            return;
        }
        // Example: with 3 targets, the third positive acknowledgement takes remaining from 1 to 0
        // and reports success to the host.
        remaining--;
        if (remaining == 0 && getActivity() instanceof SessionActivity) {
            ((SessionActivity) getActivity()).onSendSuccess();
        }
    }

    private void fail(String msg) {
        // Only the first failure of a send is reported, since remaining is already 0 for later
        // ones.
        if (remaining <= 0) {
            return;
        }
        // Zeroing both makes onPacket ignore acknowledgements still on their way.
        remaining = 0;
        pendingLinks.clear();
        if (sendButton != null) {
            sendButton.setEnabled(true);
        }
        ToastUtil.show(getString(R.string.tio_group_send_failed, msg));
    }
}
