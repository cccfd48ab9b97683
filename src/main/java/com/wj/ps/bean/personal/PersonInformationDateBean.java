/*
 * Holds identity, driver licence, vehicle licence and vehicle details as private fields, each with
 * a plain getter and setter that read or write it directly, with no validation or conversion. It
 * does not extend BaseModel, unlike CertificatesBean, so it carries none of the shared request
 * fields. It adds paging, timing, device and car-info values. String fields stay null and int
 * fields stay 0 until their setters are called, so readers must treat null and 0 as unset.
 */
package com.wj.ps.bean.personal;

public class PersonInformationDateBean {

    /**
     * address : 司机地址
     * driverLicenseAddress : 驾驶证上的地址
     * driverLicenseGender : 驾驶证上的性别
     * driverLicenseImage : 驾驶证图片
     * driverLicenseName : 驾驶证上的姓名
     */

    private String address;
    /**
     * The driverLicense fields are separate from address, gender and name, so each group can be
     * set to different values independently.
     */
    private String driverLicenseAddress;
    private String driverLicenseGender;
    private String driverLicenseImage;
    private String driverLicenseName;
    private String driverLicenseNo;
    private String driverLicenseTermValidity;
    private String drivingLicenseImage;
    private String drivingLicenseOwnUser;
    private String drivingVehicleType;
    private String emblemIdentificationImg;
    private String engineNo;
    /**
     * Primitive int, so a new instance reports 0 here rather than null, and an unset period cannot
     * be told apart from an explicit zero.
     */
    private int expiryPeriodSecond;
    private String faceIdentificationImg;
    private String gender;
    private String idNo;
    private String issueDate;
    private String licensePlateNo;
    private String name;
    /**
     * Also a primitive int that defaults to 0; this class attaches no meaning to its values.
     */
    private int osType;
    private String registrationDate;
    /**
     * Defaults to 0 here, whereas QueryModel and OrderModel initialise their startPage to 1, so a
     * caller that skips setStartPage sends 0.
     */
    private int startPage;
    private String termValidity;
    /**
     * An int holds only -2147483648 to 2147483647; a caller narrowing a long into setTimestamp
     * must keep it in that range, or the cast wraps it.
     */
    private int timestamp;
    /**
     * A single String, so any structured car details must be encoded into text by the caller
     * before setUserCarInfo.
     */
    private String userCarInfo;
    private String vehicleIdentificationNo;
    private String vehicleType;

    public String getAddress() {
        return address;
    }

    /**
     * Like every setter here, it stores the given reference as is: passing null clears the field,
     * and empty or untrimmed strings are kept.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getDriverLicenseAddress() {
        return driverLicenseAddress;
    }

    public void setDriverLicenseAddress(String driverLicenseAddress) {
        this.driverLicenseAddress = driverLicenseAddress;
    }

    public String getDriverLicenseGender() {
        return driverLicenseGender;
    }

    public void setDriverLicenseGender(String driverLicenseGender) {
        this.driverLicenseGender = driverLicenseGender;
    }

    public String getDriverLicenseImage() {
        return driverLicenseImage;
    }

    public void setDriverLicenseImage(String driverLicenseImage) {
        this.driverLicenseImage = driverLicenseImage;
    }

    public String getDriverLicenseName() {
        return driverLicenseName;
    }

    public void setDriverLicenseName(String driverLicenseName) {
        this.driverLicenseName = driverLicenseName;
    }

    public String getDriverLicenseNo() {
        return driverLicenseNo;
    }

    /**
     * Kept as a String, so leading zeros or letters in the number survive unchanged.
     */
    public void setDriverLicenseNo(String driverLicenseNo) {
        this.driverLicenseNo = driverLicenseNo;
    }

    public String getDriverLicenseTermValidity() {
        return driverLicenseTermValidity;
    }

    public void setDriverLicenseTermValidity(String driverLicenseTermValidity) {
        this.driverLicenseTermValidity = driverLicenseTermValidity;
    }

    public String getDrivingLicenseImage() {
        return drivingLicenseImage;
    }

    public void setDrivingLicenseImage(String drivingLicenseImage) {
        this.drivingLicenseImage = drivingLicenseImage;
    }

    public String getDrivingLicenseOwnUser() {
        return drivingLicenseOwnUser;
    }

    public void setDrivingLicenseOwnUser(String drivingLicenseOwnUser) {
        this.drivingLicenseOwnUser = drivingLicenseOwnUser;
    }

    public String getDrivingVehicleType() {
        return drivingVehicleType;
    }

    public void setDrivingVehicleType(String drivingVehicleType) {
        this.drivingVehicleType = drivingVehicleType;
    }

    public String getEmblemIdentificationImg() {
        return emblemIdentificationImg;
    }

    public void setEmblemIdentificationImg(String emblemIdentificationImg) {
        this.emblemIdentificationImg = emblemIdentificationImg;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public int getExpiryPeriodSecond() {
        return expiryPeriodSecond;
    }

    /**
     * No range check: negative values are stored unchanged and come back from
     * getExpiryPeriodSecond.
     */
    public void setExpiryPeriodSecond(int expiryPeriodSecond) {
        this.expiryPeriodSecond = expiryPeriodSecond;
    }

    public String getFaceIdentificationImg() {
        return faceIdentificationImg;
    }

    public void setFaceIdentificationImg(String faceIdentificationImg) {
        this.faceIdentificationImg = faceIdentificationImg;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public int getStartPage() {
        return startPage;
    }

    /**
     * Accepts any int, including 0 or negatives; no paging bounds are enforced here.
     */
    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public String getTermValidity() {
        return termValidity;
    }

    public void setTermValidity(String termValidity) {
        this.termValidity = termValidity;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserCarInfo() {
        return userCarInfo;
    }

    public void setUserCarInfo(String userCarInfo) {
        this.userCarInfo = userCarInfo;
    }

    public String getVehicleIdentificationNo() {
        return vehicleIdentificationNo;
    }

    public void setVehicleIdentificationNo(String vehicleIdentificationNo) {
        this.vehicleIdentificationNo = vehicleIdentificationNo;
    }

    /**
     * Returns the stored reference, or null if setVehicleType was never called.
     */
    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
