package p.a.y.e.a.s.e.net;

/**
 * The app's configuration as the server hands it out.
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
}
