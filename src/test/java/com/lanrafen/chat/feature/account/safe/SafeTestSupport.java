package com.lanrafen.chat.feature.account.safe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import p.a.y.e.a.s.e.net.CodeInputDialog;

/** Shared steps of the account-safety screen tests. */
public final class SafeTestSupport {
    private SafeTestSupport() {
    }

    /** Runs a screen's static start from a host page and builds the screen from the intent it sent. */
    public static <T extends Activity> T open(Class<T> type, Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next page that activity opened, checked to be of type. */
    public static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the toast with text, then forgets the toasts shown so far. */
    public static void toast(String text) {
        TestServer.await(() -> text.equals(latestToast()));
        ShadowToast.reset();
    }

    /** The latest toast's text, also when it shows its own view (blankj ToastUtils). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the open captcha dialog: with the captcha it shows, or with wrong when given. */
    public static void answerCaptcha(String wrong) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(CodeInputDialog.class, dialog.getClass());
        TextView captcha = dialog.findViewById(R.id.tv_captcha);
        TestServer.await(() -> captcha.getText().toString().matches("[0-9]{4}"));
        ((TextView) dialog.findViewById(R.id.et_captcha)).setText(wrong != null ? wrong : captcha.getText());
        dialog.findViewById(R.id.tv_captcha_confirm).performClick();
    }
}
