/*
 * Serializable record of what a delivery sign-off screen needs: consignee contact and address
 * data, the goods list, exception items, several int and boolean flags, and collection-payment
 * details. Plain getters and setters move each value in and out with no checks or derived values.
 * The three payment fields and the payment state have getters but no setters in this class. Lists
 * and strings start null, ints start at 0 and booleans start false until something sets them.
 */
package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable {
    /**
     * bgFlag 是否退框
     * outRange 是否区域内，
     * uploadBackForm 是否需要上传回单，
     * collectionGoodsMoneyTotal 代收货款总额
     * collectionGoodsMoneyState 代收款 0: 、1:未收款、2:已收
     * payTime 支付时间
     */
    private List<SignItemBean> orderGoods ;
    /**
     * Null until setExceptionItems is called; the setter keeps the given list reference rather
     * than a copy.
     */
    private List<ExceptionItemsBean> exceptionItems ;
    private String consignee, consigneeTelephone,address,endAddress,endAddressRemark,consigneeNo;
    /**
     * Both default to false, so a bean that never had them set reads as in range false and upload
     * not required.
     */
    private boolean outRange,uploadBackForm;
    /**
     * All five default to 0, and the setters accept any int with no range check, so a value
     * outside the documented codes is stored as is.
     */
    private int collectionGoodsMoneyState,imgUploadType,imgUploadHint,bgFlag,uploadGoodsTraceFlag;
    /**
     * No setters exist for these three strings, so within this class they stay null unless
     * assigned by other means.
     */
    private String collectionGoodsMoneyTotal,payTypeDesc,payTime;

    public int getUploadGoodsTraceFlag() {
        return uploadGoodsTraceFlag;
    }

    public void setUploadGoodsTraceFlag(int uploadGoodsTraceFlag) {
        this.uploadGoodsTraceFlag = uploadGoodsTraceFlag;
    }

    public int getBgFlag() {
        return bgFlag;
    }

    public void setBgFlag(int bgFlag) {
        this.bgFlag = bgFlag;
    }

    public int getImgUploadType() {
        return imgUploadType;
    }

    public void setImgUploadType(int imgUploadType) {
        this.imgUploadType = imgUploadType;
    }

    public int getImgUploadHint() {
        return imgUploadHint;
    }

    public void setImgUploadHint(int imgUploadHint) {
        this.imgUploadHint = imgUploadHint;
    }

    public String getConsigneeNo() {
        return consigneeNo;
    }

    public void setConsigneeNo(String consigneeNo) {
        this.consigneeNo = consigneeNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getCollectionGoodsMoneyTotal() {
        return collectionGoodsMoneyTotal;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * Has a getter only; there is no setter, so it reads 0 unless the field is filled by other
     * means.
     */
    public int getCollectionGoodsMoneyState() {
        return collectionGoodsMoneyState;
    }

    /**
     * Boolean getters use the is prefix, as Java bean naming expects for boolean properties.
     */
    public boolean isUploadBackForm() {
        return uploadBackForm;
    }

    public void setUploadBackForm(boolean uploadBackForm) {
        this.uploadBackForm = uploadBackForm;
    }

    public boolean isOutRange() {
        return outRange;
    }

    public void setOutRange(boolean outRange) {
        this.outRange = outRange;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeTelephone() {
        return consigneeTelephone;
    }

    public void setConsigneeTelephone(String consigneeTelephone) {
        this.consigneeTelephone = consigneeTelephone;
    }

    /**
     * Returns the stored list itself, so callers that add or remove items change this bean's list.
     */
    public List<ExceptionItemsBean> getExceptionItems() {
        return exceptionItems;
    }

    public void setExceptionItems(List<ExceptionItemsBean> exceptionItems) {
        this.exceptionItems = exceptionItems;
    }

    /**
     * Same as the exception list: the stored reference is returned, and it is null if never set.
     */
    public List<SignItemBean> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(List<SignItemBean> orderGoods) {
        this.orderGoods = orderGoods;
    }
}
