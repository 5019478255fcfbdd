package com.belvalin.smartcampus.teacher.model;

/**
 * Reply of account/getAppVersion. code is a String here because SettingActivity compares it with
 * "200"; Gson turns a numeric 200 into "200".
 */
public class VersionUpdate {

    private String code;
    private BodyBean body;

    public String getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * The published version: its version string (e.g. "1.2.3"), the APK download URL and the
     * release notes. publishInfomation keeps the server's spelling, since it is the JSON key.
     */
    public static class BodyBean {

        private String publishVersion;
        private String publishUrl;
        private String publishInfomation;

        public String getPublishVersion() {
            return publishVersion;
        }

        public String getPublishUrl() {
            return publishUrl;
        }

        public String getPublishInfomation() {
            return publishInfomation;
        }
    }
}
