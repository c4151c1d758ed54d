package com.lanrafen.chat;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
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

    /** Serves a small picture of one colour at path on the server; returns its url. */
    public static String picture(ChatServer server, String path, int color) {
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        server.file(path, "image/png", out.toByteArray());
        return server.baseUrl() + path;
    }

    /** Waits until the image view holds a decoded picture whose middle is of that colour (give or take JPEG's loss). */
    public static void awaitPicture(android.widget.ImageView view, int color) {
        await(() -> {
            android.graphics.drawable.Drawable drawable = view.getDrawable();
            if (!(drawable instanceof android.graphics.drawable.BitmapDrawable)) {
                return false;
            }
            android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
            int middle = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            return Math.abs(Color.red(middle) - Color.red(color)) + Math.abs(Color.green(middle) - Color.green(color))
                    + Math.abs(Color.blue(middle) - Color.blue(color)) < 16;
        });
    }

    /**
     * A pull as the user makes it: the layout brings its header down and refreshes; done when the
     * page has reloaded and the layout is back at rest (the list up again, ready for the next pull).
     */
    public static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout layout, BooleanSupplier reloaded) {
        layout.autoRefresh();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return reloaded.getAsBoolean()
                    && layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
        });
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
