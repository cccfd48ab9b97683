/*
 * Holds one driver's verification record: name, plate number, audit message and status, vehicle
 * type and size, and image URLs for several documents. Every field is private and read or written
 * only through its own getter and setter pair, with no checks or derived values. All strings start
 * null, and the audit flag is the only field with a non-default start value.
 */
package com.wj.ps.bean;

public class RzBean {
    private String realName;//真实姓名
    private String carLicense;//车牌号
    private String message;//更改信息
    /**
     * Starts at -1 instead of the int default 0, so a bean whose setAuditFlag was never called
     * reports -1; 0 has its own meaning in the flag list, so dropping the initializer would change
     * what an unset bean reports.
     */
    private int auditFlag=-1;//  1通过,0未通过,-1未审核 , 2未完善，3.待完善
    private String nativeId;//id
    private String openType;
    /**
     * A single URL kept apart from the five document image fields below and from bankCardUrl;
     * nothing in this class links it to them.
     */
    private String url;
    //carTypeName carLength carWidth carHeight
    private String carTypeName ,carLength , carWidth , carHeight ,carTypeId;
    /**
     * Five separate strings with one accessor pair each, not a collection, so adding a document
     * type means adding a field plus its getter and setter.
     */
    private String cardUrl,driverUrl,licensedUrl,businessUrl,coerciveUrl;//证件图片集合
    private String bankCardUrl;

    /**
     * Returns null until setCarTypeId is called; no default type is assumed.
     */
    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getBankCardUrl() {
        return bankCardUrl;
    }

    public void setBankCardUrl(String bankCardUrl) {
        this.bankCardUrl = bankCardUrl;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    /**
     * Width, length and height are stored as text exactly as set, so "2.3" and "2.30" stay
     * distinct and no numeric parsing or range check happens here.
     */
    public String getCarWidth() {
        return carWidth;
    }

    public void setCarWidth(String carWidth) {
        this.carWidth = carWidth;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarHeight() {
        return carHeight;
    }

    public void setCarHeight(String carHeight) {
        this.carHeight = carHeight;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public int getAuditFlag() {
        return auditFlag;
    }

    public void setAuditFlag(int auditFlag) {
        this.auditFlag = auditFlag;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public String getDriverUrl() {
        return driverUrl;
    }

    public void setDriverUrl(String driverUrl) {
        this.driverUrl = driverUrl;
    }

    public String getLicensedUrl() {
        return licensedUrl;
    }

    public void setLicensedUrl(String licensedUrl) {
        this.licensedUrl = licensedUrl;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getCoerciveUrl() {
        return coerciveUrl;
    }

    public void setCoerciveUrl(String coerciveUrl) {
        this.coerciveUrl = coerciveUrl;
    }
}
