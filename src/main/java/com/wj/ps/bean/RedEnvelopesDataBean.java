/*
 * Bean-style holder of private fields with plain getters and setters, plus a nested record type
 * for list entries of name, amount and time. Counts and flags are ints that read 0 until set, and
 * amounts, durations and links are kept as strings that are never parsed or checked here.
 */
package com.wj.ps.bean;

import java.util.List;

/**
 * 查询红包数据
 */

public class RedEnvelopesDataBean {

    /**
     * activityFlag, openidFlag and answerFlag are raw int codes; nothing in this class maps them
     * to meanings or limits their range.
     */
    private int activityFlag;
    private String activityType;
    /**
     * Counts default to 0, so an unset count cannot be told apart from a real zero.
     */
    private int openRedPacketCount;
    /**
     * amount and totalReceiveAmount are separate texts; the total is not computed from amount or
     * from the record list.
     */
    private String amount;
    private String totalReceiveAmount;
    /**
     * Online time is text in whatever format was assigned.
     */
    private String onlineTimeToday;
    private int qualificationCount;
    private int openidFlag;
    private int answerFlag;
    private String activityUrl;
    private String activityName;
    private String redPacketHelpUrl;
    private List<RedPacketRecordVoListBean> redPacketRecordVoList;

    public int getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getOpenRedPacketCount() {
        return openRedPacketCount;
    }

    public void setOpenRedPacketCount(int openRedPacketCount) {
        this.openRedPacketCount = openRedPacketCount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotalReceiveAmount() {
        return totalReceiveAmount;
    }

    public void setTotalReceiveAmount(String totalReceiveAmount) {
        this.totalReceiveAmount = totalReceiveAmount;
    }

    public String getOnlineTimeToday() {
        return onlineTimeToday;
    }

    public void setOnlineTimeToday(String onlineTimeToday) {
        this.onlineTimeToday = onlineTimeToday;
    }

    public int getQualificationCount() {
        return qualificationCount;
    }

    public void setQualificationCount(int qualificationCount) {
        this.qualificationCount = qualificationCount;
    }

    public int getOpenidFlag() {
        return openidFlag;
    }

    public void setOpenidFlag(int openidFlag) {
        this.openidFlag = openidFlag;
    }

    public int getAnswerFlag() {
        return answerFlag;
    }

    public void setAnswerFlag(int answerFlag) {
        this.answerFlag = answerFlag;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getRedPacketHelpUrl() {
        return redPacketHelpUrl;
    }

    public void setRedPacketHelpUrl(String redPacketHelpUrl) {
        this.redPacketHelpUrl = redPacketHelpUrl;
    }

    /**
     * Returns the stored list reference, null until setRedPacketRecordVoList is called.
     */
    public List<RedPacketRecordVoListBean> getRedPacketRecordVoList() {
        return redPacketRecordVoList;
    }

    /**
     * Keeps the caller's list object, so later changes to that list are visible here.
     */
    public void setRedPacketRecordVoList(List<RedPacketRecordVoListBean> redPacketRecordVoList) {
        this.redPacketRecordVoList = redPacketRecordVoList;
    }

    /**
     * Static nested entry type with three string fields, each null until its setter runs.
     */
    public static class RedPacketRecordVoListBean {

        /**
         * Each entry's amount is independent of the outer amount field.
         */
        private String username;
        private String amount;
        private String time;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }


}
