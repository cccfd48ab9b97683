package com.wj.ps.bean;

import java.io.Serializable;

/**
 * A home-page message; also carries the image or link to share.
 */
public class MessageBean implements Serializable {
    private String messageId;
    private String title;
    private String summary;
    private String url;
    private String createTime;
    /**
     * 1 once the driver has read the message.
     */
    private int isRead;

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
