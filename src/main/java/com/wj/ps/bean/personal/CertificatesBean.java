/*
 * Carries identity, vehicle licence and driver licence details plus image strings as public
 * mutable fields, on top of the request fields inherited from BaseModel; callers read and write
 * the fields directly, with no accessors.
 */
package com.wj.ps.bean.personal;

import com.wj.ps.bean.request.BaseModel;

import java.util.ArrayList;

public class CertificatesBean extends BaseModel {

    public String idNo;
    public String name;
    public String gender;
    public String address;
    public String drivingLicenseImage;
    public String drivingLicenseOwnUser;
    public String drivingVehicleType;
    public String licensePlateNo;
    public String vehicleType;
    public String registrationDate;
    public String issueDate;
    public String vehicleIdentificationNo;
    public String engineNo;
    public String termValidity;
    public String driverLicenseName;
    public String driverLicenseGender;
    public String driverLicenseAddress;
    public String driverLicenseImage;
    public String driverLicenseTermValidity;
    public String driverLicenseNo;
    public String emblemIdentificationImg;
    public String faceIdentificationImg;

    /**
     * No initializer, so it stays null until a list is assigned; adding to it before that throws.
     */
    public ArrayList<String> imagelist;


}
