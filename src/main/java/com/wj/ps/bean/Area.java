/*
 * Holds area and vehicle identity, daily income, score, delivery totals and company data. All
 * fields are public except two private int flags, which are readable through getters only.
 */
package com.wj.ps.bean;

public class Area {
    public String areaName;
    public String id;
    public String name;
    public String userId;
    public String carLicenses;

    public String imgUrl;
    public long incomeDay;
    public boolean incomeVersion;
    //0不显示投诉是否未结束 1显示投诉是否未结束
    private int showDriverScoreFlag;
    /**
     * Has a getter but no setter, the same as showDriverScoreFlag.
     */
    private int showDriverScoreScoreFlag;
    public String scoreLevel;
    public int scoreInt;
    //0不显示车贴审核 1显示车贴审核
    public boolean uploadCarPasterIsOpen;
    public float estimatedReceipts;
    public long deliveryCount;
    public long deliveryMileage;
    public String companyName;
    public int todayReturnBasketAmount;
    public int deliveryNodeExceptionNum;
    public String contractVerifyInfoAuditDesc;

    public int getShowDriverScoreScoreFlag() {
        return showDriverScoreScoreFlag;
    }

    public int getShowDriverScoreFlag() {
        return showDriverScoreFlag;
    }
}
