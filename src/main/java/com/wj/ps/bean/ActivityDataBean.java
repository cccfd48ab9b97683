/*
 * Holds activity display data: an instant-activity state with its image URL, and a daily
 * first-show flag with its image URL. Each is exposed through plain getters and setters.
 */
package com.wj.ps.bean;

public class ActivityDataBean {
    /**
     * 0：系统异常或无活动  1：红包刚刚抢页面 2：秒杀无疼页面
     */
    private int instantActivityState;
    /**
     * Image paired with instantActivityState.
     */
    private String instantActivityImageUrl;

    /**
     * 0：今日不显示 1：今日显示
     */
    private int todayFirstShow;
    /**
     * Image paired with todayFirstShow; that flag says whether it shows today.
     */
    private String todayFirstImageUrl;

    public int getInstantActivityState() {
        return instantActivityState;
    }

    public void setInstantActivityState(int instantActivityState) {
        this.instantActivityState = instantActivityState;
    }

    public String getInstantActivityImageUrl() {
        return instantActivityImageUrl;
    }

    public void setInstantActivityImageUrl(String instantActivityImageUrl) {
        this.instantActivityImageUrl = instantActivityImageUrl;
    }

    public int getTodayFirstShow() {
        return todayFirstShow;
    }

    public void setTodayFirstShow(int todayFirstShow) {
        this.todayFirstShow = todayFirstShow;
    }

    public String getTodayFirstImageUrl() {
        return todayFirstImageUrl;
    }

    public void setTodayFirstImageUrl(String todayFirstImageUrl) {
        this.todayFirstImageUrl = todayFirstImageUrl;
    }
}
