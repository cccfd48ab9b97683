package com.wj.ps.bean;

/**
 * A push message as the notification's "body" extra carries it: its body holds "custom", a JSON
 * string of the app's own fields (messageType...).
 */
public class PushBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String custom;

        public String getCustom() {
            return custom;
        }
    }
}
