package p.a.y.e.a.s.e.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrafen.chat.TioApplication;

/**
 * The app's configuration as the server hands it out, and the settings that pages consult.
 */
public class AppConfig {
    /** Contact and company facts shown on the about page. */
    public static class Config {
        private String copyright;
        private String phone;
        private String qq;
        private String contact;
        private String website;

        public String getCopyright() {
            return copyright;
        }

        public String getPhone() {
            return phone;
        }

        public String getQq() {
            return qq;
        }

        public String getContact() {
            return contact;
        }

        public String getWebsite() {
            return website;
        }
    }

    public static class Options {
        private static boolean showInfo = true;

        /** Whether profiles show the region row. */
        public static boolean isShowInfo() {
            return showInfo;
        }
    }

    /** Feature switches kept in the app's preferences. */
    public static class Settings {
        private static SharedPreferences prefs() {
            return TioApplication.getInstance().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        }

        /** Whether the signed-in user has VIP membership (off unless set). */
        public static boolean isVip() {
            return prefs().getBoolean("vip", false);
        }

        /** Whether the "my QR code" entry is offered (on unless switched off). */
        public static boolean isQrEnabled() {
            return prefs().getBoolean("qr_enabled", true);
        }
    }
}
