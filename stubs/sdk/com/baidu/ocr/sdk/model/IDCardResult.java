// Stand-in for the Baidu OCR SDK's IDCardResult: the card side and image read, and the fields
// recognised on it (null when a field was not recognised).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardResult {
    private final String idCardSide;
    private final File imageFile;
    String name, gender, idNumber, address, expiryDate;

    public IDCardResult(String idCardSide, File imageFile) {
        this.idCardSide = idCardSide;
        this.imageFile = imageFile;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String toString() {
        return "IDCardResult{side=" + idCardSide + ", image=" + imageFile + ", name=" + name + ", gender=" + gender
                + ", idNumber=" + idNumber + ", address=" + address + ", expiryDate=" + expiryDate + "}";
    }
}
