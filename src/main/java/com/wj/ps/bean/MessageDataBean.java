package com.wj.ps.bean;

import java.util.List;

/**
 * The recommend-a-driver prize campaign (/api/activity/activity): the winners' lines that scroll,
 * the driver's totals of drivers and clients recommended and of prize money, the remaining text,
 * the background picture and what a share to WeChat carries.
 */
public class MessageDataBean {
    private List<String> awardList;
    private int totalDriver;
    private int totalClient;
    private String totalAward;
    private String remainContent;
    private String backgroundImageUrl;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

    public List<String> getAwardList() {
        return awardList;
    }

    public int getTotalDriver() {
        return totalDriver;
    }

    public int getTotalClient() {
        return totalClient;
    }

    public String getTotalAward() {
        return totalAward;
    }

    public String getRemainContent() {
        return remainContent;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }
}
