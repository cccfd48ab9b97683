/*
 * Carries a list of address-exception records together with counts per audit state, so a screen
 * can show both the records and a tally by state from one object. The outer class and both nested
 * static classes implement Serializable, which lets the whole tree go into a Bundle or Intent
 * extra. Any element put into these lists must itself be serializable, or serialization fails.
 * Getters return the stored list itself, so changes made through a getter affect this object.
 */
package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

public class CorrectAddressDataBean implements Serializable {
    /**
     * Both lists stay null until their setters run, so callers should check for null before
     * iterating.
     */
    private List<AddressExceptionsBean> addressExceptions;
    /**
     * Each element pairs an auditState code with a count, the same code kind as the auditState
     * field on AddressExceptionsBean.
     */
    private List<AddressExceptionAuditStateCountsBean> addressExceptionAuditStateCounts;

    public List<AddressExceptionsBean> getAddressExceptions() {
        return addressExceptions;
    }

    public void setAddressExceptions(List<AddressExceptionsBean> addressExceptions) {
        this.addressExceptions = addressExceptions;
    }

    public List<AddressExceptionAuditStateCountsBean> getAddressExceptionAuditStateCounts() {
        return addressExceptionAuditStateCounts;
    }

    public void setAddressExceptionAuditStateCounts(List<AddressExceptionAuditStateCountsBean> addressExceptionAuditStateCounts) {
        this.addressExceptionAuditStateCounts = addressExceptionAuditStateCounts;
    }

    /**
     * One reported address problem. It holds the original endAddress and endAddressRemark
     * alongside the corrected correctionEndAddress and correctionEndAddressRemark, with upload and
     * audit times held as preformatted strings.
     */
    public static class AddressExceptionsBean implements Serializable {

        private String uploadTimeStr;
        private String auditTimeStr;
        private String endLinkmanCompanyName;
        private String endAddressRemark;
        private String endAddress;
        /**
         * A single phone string kept next to the addressPhones list; this class does not derive
         * either one from the other.
         */
        private String addressPhoneOne;
        private List<String> addressPhones;
        private String uploadRemark;
        /**
         * Numeric audit state, unlike correctionState, which is a String.
         */
        private int auditState;
        private String remark;
        private String orderNo;
        private String endLinkman;
        private String correctionEndAddress;
        private String correctionEndAddressRemark;
        private String correctionState;

        /**
         * As an int this holds at most 2147483647, enough for a count of seconds since the epoch
         * but not for milliseconds.
         */
        private int timestamp;
        private int expiryPeriodSecond;
        private int startPage;
        private int osType;
        private String versionDate;

        public String getUploadRemark() {
            return uploadRemark;
        }

        public void setUploadRemark(String uploadRemark) {
            this.uploadRemark = uploadRemark;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getExpiryPeriodSecond() {
            return expiryPeriodSecond;
        }

        public void setExpiryPeriodSecond(int expiryPeriodSecond) {
            this.expiryPeriodSecond = expiryPeriodSecond;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public int getStartPage() {
            return startPage;
        }

        public void setStartPage(int startPage) {
            this.startPage = startPage;
        }

        public int getOsType() {
            return osType;
        }

        public void setOsType(int osType) {
            this.osType = osType;
        }

        public String getVersionDate() {
            return versionDate;
        }

        public void setVersionDate(String versionDate) {
            this.versionDate = versionDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getEndLinkman() {
            return endLinkman;
        }

        public void setEndLinkman(String endLinkman) {
            this.endLinkman = endLinkman;
        }

        public String getCorrectionEndAddress() {
            return correctionEndAddress;
        }

        public void setCorrectionEndAddress(String correctionEndAddress) {
            this.correctionEndAddress = correctionEndAddress;
        }

        public String getCorrectionEndAddressRemark() {
            return correctionEndAddressRemark;
        }

        public void setCorrectionEndAddressRemark(String correctionEndAddressRemark) {
            this.correctionEndAddressRemark = correctionEndAddressRemark;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public String getCorrectionState() {
            return correctionState;
        }

        public void setCorrectionState(String correctionState) {
            this.correctionState = correctionState;
        }

        public String getAddressPhoneOne() {
            return addressPhoneOne;
        }

        public void setAddressPhoneOne(String addressPhoneOne) {
            this.addressPhoneOne = addressPhoneOne;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndAddressRemark() {
            return endAddressRemark;
        }

        public void setEndAddressRemark(String endAddressRemark) {
            this.endAddressRemark = endAddressRemark;
        }

        public String getAuditTimeStr() {
            return auditTimeStr;
        }

        public void setAuditTimeStr(String auditTimeStr) {
            this.auditTimeStr = auditTimeStr;
        }

        public String getUploadTimeStr() {
            return uploadTimeStr;
        }

        public void setUploadTimeStr(String uploadTimeStr) {
            this.uploadTimeStr = uploadTimeStr;
        }

        public String getEndLinkmanCompanyName() {
            return endLinkmanCompanyName;
        }

        public void setEndLinkmanCompanyName(String endLinkmanCompanyName) {
            this.endLinkmanCompanyName = endLinkmanCompanyName;
        }

        public List<String> getAddressPhones() {
            return addressPhones;
        }

        public void setAddressPhones(List<String> addressPhones) {
            this.addressPhones = addressPhones;
        }
    }

    /**
     * Tally row giving how many exceptions fall in the given auditState.
     */
    public static class AddressExceptionAuditStateCountsBean implements Serializable {

        private int count;
        private int auditState;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }
    }
}
