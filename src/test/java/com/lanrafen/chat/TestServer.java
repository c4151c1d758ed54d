package com.lanrafen.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrafen.stubserver.ChatServer;
import com.nortanex.httpclient.HttpPrefs;

import java.util.function.BooleanSupplier;

import p.a.y.e.a.s.e.net.UserSession;

/** Starts the chat-server stand-in for a test and points the app's server setting at it. */
public final class TestServer {
    private TestServer() {
    }

    public static ChatServer start() throws Exception {
        // The IM client is a process-wide singleton: a connection of an earlier test is dropped.
        com.nortanex.imclient.TioIMClient.getInstance().disconnect();
        ChatServer server = new ChatServer();
        HttpPrefs.setBaseUrl(TioApplication.getInstance(), server.baseUrl());
        return server;
    }

    /** An account on the server, signed in on the app as the login page would do it. */
    public static ChatServer.User signIn(ChatServer server, String phone, String pwd) {
        ChatServer.User user = server.addUser(phone, pwd, "用户" + phone.substring(phone.length() - 4));
        HttpPrefs.setCookie(TioApplication.getInstance(), "tio_session=" + server.openSession(user));
        UserSession.signIn(user.id, user.loginname, user.phone, user.email);
        return user;
    }

    /** Measures and lays out the activity's window at phone size, so lists bind their rows. */
    public static void layout(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds (answers arrive from the network threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
