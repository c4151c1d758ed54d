package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a contact in the app that serves it; "qq" opens a QQ chat with the number value.
 */
public class ContactUtil {
    public static void openContact(Context context, String type, String value) {
        Uri uri;
        if ("qq".equals(type)) {
            uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + value);
        } else {
            uri = Uri.parse(type + ":" + value);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "未找到能打开的应用");
        }
    }
}
