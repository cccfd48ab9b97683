/*
 * Holds one order-list response: a count, a today-finished value, and two lists of dispatch
 * entries, fixed and temporary. Each entry carries vehicle, timing, freight and confirmation data
 * plus its own list of pickup stops as PickUpGoodsInfoBean. The classes only store what a caller
 * or mapper puts in, and nothing is computed, validated or defaulted beyond Java's zero values.
 * The outer class is not Serializable while both entry types are, so one entry with its pickup
 * list can be Java-serialized on its own but the whole response object cannot.
 */
package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

public class NewOrderBean {

    /**
     * Plain int, so an absent value reads as 0 and cannot be told apart from a real zero.
     */
    private int orderCount;
    /**
     * Kept as text; nothing here parses it into a number.
     */
    private String todayFinishedOrder;
    /**
     * Null until setFixedList runs, so callers iterating it must check for null as well as for an
     * empty list.
     */
    private List<FixedListBean> fixedList;
    /**
     * Holds TempListBean entries, which differ from fixed entries in some field types and lack the
     * cargo-bill and contract flags.
     */
    private List<TempListBean> tempList;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getTodayFinishedOrder() {
        return todayFinishedOrder;
    }

    public void setTodayFinishedOrder(String todayFinishedOrder) {
        this.todayFinishedOrder = todayFinishedOrder;
    }

    public List<FixedListBean> getFixedList() {
        return fixedList;
    }

    public void setFixedList(List<FixedListBean> fixedList) {
        this.fixedList = fixedList;
    }

    public List<TempListBean> getTempList() {
        return tempList;
    }

    public void setTempList(List<TempListBean> tempList) {
        this.tempList = tempList;
    }

    /**
     * One fixed dispatch entry; Java serialization of it also writes its pickUpGoodsInfo list, so
     * PickUpGoodsInfoBean must stay serializable for this to work.
     */
    public static class FixedListBean implements Serializable{
        /**
         * appCargoBillFlag : 1
         * handOver : 2018-06-29
         * sendcarTime : 07:00:00
         * refrigerateState : 2
         * sendCarId : 1425190
         * packagesOpenFlag : 1
         * totalMiles : 15.8
         * sendCarNo : International C
         * sendCarFreight : 100
         * confirmState : 1
         * needHealthCertificateFlag : 1    1类商品是否需要提供健康证
         * healthCertificateDesc:   1类商品提供健康证的文本提示
         */

        private int appCargoBillFlag;
        /**
         * Hand-over day as text; ordering or comparing entries by it needs parsing by the caller.
         */
        private String handOver;
        /**
         * Time of day as text, kept apart from handOver; combining the two is left to callers.
         */
        private String sendcarTime;
        /**
         * These flags are strings while appCargoBillFlag and confirmState are ints, so compare
         * them with equals against text such as "2", not with ==.
         */
        private String refrigerateState;
        private int sendCarId;
        private String packagesOpenFlag;
        /**
         * Distance kept as text, so a value like 15.8 keeps its written form; convert it before
         * any arithmetic.
         */
        private String totalMiles;
        private String sendCarNo;
        /**
         * String here but double in TempListBean, so code handling both entry types must convert
         * one side; "100" here corresponds to 100.0 there.
         */
        private String sendCarFreight;
        /**
         * Int state that stays 0 when no value is supplied.
         */
        private int confirmState;
        private int needHealthCertificateFlag;
        /**
         * Not listed in the sample above; it defaults to 0 when the source omits it.
         */
        private int signXdContractFlag;
        /**
         * Each element is one pickup stop of this dispatch; null until set.
         */
        private List<PickUpGoodsInfoBean> pickUpGoodsInfo;

        private String healthCertificateDesc;

        public int getSignXdContractFlag() {
            return signXdContractFlag;
        }

        public void setSignXdContractFlag(int signXdContractFlag) {
            this.signXdContractFlag = signXdContractFlag;
        }

        public String getHealthCertificateDesc() {
            return healthCertificateDesc;
        }

        public void setHealthCertificateDesc(String healthCertificateDesc) {
            this.healthCertificateDesc = healthCertificateDesc;
        }

        public int getNeedHealthCertificateFlag() {
            return needHealthCertificateFlag;
        }

        public void setNeedHealthCertificateFlag(int needHealthCertificateFlag) {
            this.needHealthCertificateFlag = needHealthCertificateFlag;
        }

        public int getAppCargoBillFlag() {
            return appCargoBillFlag;
        }

        public void setAppCargoBillFlag(int appCargoBillFlag) {
            this.appCargoBillFlag = appCargoBillFlag;
        }

        public String getHandOver() {
            return handOver;
        }

        public void setHandOver(String handOver) {
            this.handOver = handOver;
        }

        public String getSendcarTime() {
            return sendcarTime;
        }

        public void setSendcarTime(String sendcarTime) {
            this.sendcarTime = sendcarTime;
        }

        public String getRefrigerateState() {
            return refrigerateState;
        }

        public void setRefrigerateState(String refrigerateState) {
            this.refrigerateState = refrigerateState;
        }

        public int getSendCarId() {
            return sendCarId;
        }

        public void setSendCarId(int sendCarId) {
            this.sendCarId = sendCarId;
        }

        public String getPackagesOpenFlag() {
            return packagesOpenFlag;
        }

        public void setPackagesOpenFlag(String packagesOpenFlag) {
            this.packagesOpenFlag = packagesOpenFlag;
        }

        public String getTotalMiles() {
            return totalMiles;
        }

        public void setTotalMiles(String totalMiles) {
            this.totalMiles = totalMiles;
        }

        public String getSendCarNo() {
            return sendCarNo;
        }

        public void setSendCarNo(String sendCarNo) {
            this.sendCarNo = sendCarNo;
        }

        public String getSendCarFreight() {
            return sendCarFreight;
        }

        public void setSendCarFreight(String sendCarFreight) {
            this.sendCarFreight = sendCarFreight;
        }

        public int getConfirmState() {
            return confirmState;
        }

        public void setConfirmState(int confirmState) {
            this.confirmState = confirmState;
        }

        public List<PickUpGoodsInfoBean> getPickUpGoodsInfo() {
            return pickUpGoodsInfo;
        }

        public void setPickUpGoodsInfo(List<PickUpGoodsInfoBean> pickUpGoodsInfo) {
            this.pickUpGoodsInfo = pickUpGoodsInfo;
        }
    }

    /**
     * One temporary dispatch entry with the same vehicle, timing and pickup data as FixedListBean
     * but without appCargoBillFlag or signXdContractFlag.
     */
    public static class TempListBean implements Serializable{
        /**
         * handOver : 2018-06-29
         * sendcarTime : 07:00:00
         * totalMiles : 15.8
         * sendCarNo : International C
         * sendCarFreight : 100
         * confirmState : 1
         * needHealthCertificateFlag : 1     1类商品是否需要提供健康证
         * healthCertificateDesc : 检查检疫证需要自身提供   1类商品提供健康证的文本提示
         */

        private String handOver;
        private String sendcarTime;
        private String refrigerateState;
        private String packagesOpenFlag;
        private String totalMiles;
        private String sendCarNo;
        /**
         * Numeric, unlike FixedListBean's string freight, so 100 reads back as 100.0 and string
         * concatenation shows the decimal part.
         */
        private double sendCarFreight;
        private int confirmState;
        private int needHealthCertificateFlag;
        private String healthCertificateDesc;
        private List<PickUpGoodsInfoBean> pickUpGoodsInfo;
        /**
         * Declared last but used like FixedListBean's sendCarId: an int that is 0 when missing.
         */
        private int sendCarId;

        public String getHealthCertificateDesc() {
            return healthCertificateDesc;
        }

        public void setHealthCertificateDesc(String healthCertificateDesc) {
            this.healthCertificateDesc = healthCertificateDesc;
        }

        public int getNeedHealthCertificateFlag() {
            return needHealthCertificateFlag;
        }

        public void setNeedHealthCertificateFlag(int needHealthCertificateFlag) {
            this.needHealthCertificateFlag = needHealthCertificateFlag;
        }

        public String getHandOver() {
            return handOver;
        }

        public void setHandOver(String handOver) {
            this.handOver = handOver;
        }

        public String getSendcarTime() {
            return sendcarTime;
        }

        public void setSendcarTime(String sendcarTime) {
            this.sendcarTime = sendcarTime;
        }

        public String getRefrigerateState() {
            return refrigerateState;
        }

        public void setRefrigerateState(String refrigerateState) {
            this.refrigerateState = refrigerateState;
        }

        public int getSendCarId() {
            return sendCarId;
        }

        public void setSendCarId(int sendCarId) {
            this.sendCarId = sendCarId;
        }

        public String getPackagesOpenFlag() {
            return packagesOpenFlag;
        }

        public void setPackagesOpenFlag(String packagesOpenFlag) {
            this.packagesOpenFlag = packagesOpenFlag;
        }

        public String getTotalMiles() {
            return totalMiles;
        }

        public void setTotalMiles(String totalMiles) {
            this.totalMiles = totalMiles;
        }

        public String getSendCarNo() {
            return sendCarNo;
        }

        public void setSendCarNo(String sendCarNo) {
            this.sendCarNo = sendCarNo;
        }

        public double getSendCarFreight() {
            return sendCarFreight;
        }

        public void setSendCarFreight(double sendCarFreight) {
            this.sendCarFreight = sendCarFreight;
        }

        public int getConfirmState() {
            return confirmState;
        }

        public void setConfirmState(int confirmState) {
            this.confirmState = confirmState;
        }

        public List<PickUpGoodsInfoBean> getPickUpGoodsInfo() {
            return pickUpGoodsInfo;
        }

        public void setPickUpGoodsInfo(List<PickUpGoodsInfoBean> pickUpGoodsInfo) {
            this.pickUpGoodsInfo = pickUpGoodsInfo;
        }
    }
}
