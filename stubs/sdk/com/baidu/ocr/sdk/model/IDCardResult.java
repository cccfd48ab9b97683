// Stand-in for the Baidu OCR SDK's IDCardResult: the card side and image read, and the fields
// recognised on it (null when a field was not recognised), taken from the answer's words_result.
package com.baidu.ocr.sdk.model;

import org.json.JSONObject;

import java.io.File;

public class IDCardResult {
    private final String idCardSide;
    private final File imageFile;
    private final String name, gender, idNumber, address, expiryDate;

    public IDCardResult(String idCardSide, File imageFile, JSONObject wordsResult) {
        this.idCardSide = idCardSide;
        this.imageFile = imageFile;
        name = word(wordsResult, "姓名");
        gender = word(wordsResult, "性别");
        idNumber = word(wordsResult, "公民身份号码");
        address = word(wordsResult, "住址");
        expiryDate = word(wordsResult, "失效日期");
    }

    private static String word(JSONObject wordsResult, String field) {
        JSONObject word = wordsResult == null ? null : wordsResult.optJSONObject(field);
        return word == null || !word.has("words") ? null : word.optString("words");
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
