// Runs the app under Robolectric as its host: starts the chat-server stand-in, points the app's
// server setting at it, opens the launcher (or -Drun.activity=<class> with -Drun.extras=k=v,k:int=1),
// prints the texts that the screen shows and writes a PNG of it to target/screenshots/.
// -Drun.signin=true signs in the demo account first. Not a test: run it with -Dtest=AppRunner.
package com.lanrafen.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortanex.httpclient.HttpPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import p.a.y.e.a.s.e.net.UserSession;

/**
 * Seeds the demo user on a fresh ChatServer before any activity starts, so the app's first
 * requests already reach it. The main looper is then idled for about 1.5 seconds of wall time,
 * letting callbacks and responses land before the texts are read and a 1080x1920 frame is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatServer server = new ChatServer();
        HttpPrefs.setBaseUrl(app, server.baseUrl());
        ChatServer.User demo = server.addUser("13800000000", "123456", "Demo");
        System.out.println("server " + server.baseUrl() + ", demo account 13800000000 / 123456");
        if (Boolean.parseBoolean(System.getProperty("run.signin"))) {
            HttpPrefs.setCookie(app, "tio_session=" + server.openSession(demo));
            UserSession.signIn(demo.id, demo.loginname, demo.phone, demo.email);
        }
        String name = System.getProperty("run.activity", "");
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (String extra : System.getProperty("run.extras", "").split(",")) {
            String[] kv = extra.split("=", 2);
            if (kv.length == 2) {
                if (kv[0].endsWith(":int")) {
                    intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
                } else {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + cls.getName() + " shows:");
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + cls.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView prints its hint instead, and a view that is not VISIBLE is skipped
            // together with all its children.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
