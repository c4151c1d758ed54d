package p.a.y.e.a.s.e.net;

/**
 * The app's settings that pages consult.
 */
public class AppConfig {
    public static class Options {
        private static boolean showInfo = true;

        /** Whether profiles show the region row. */
        public static boolean isShowInfo() {
            return showInfo;
        }

        public static void setShowInfo(boolean show) {
            showInfo = show;
        }
    }
}
