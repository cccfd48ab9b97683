/*
 * Holds thirteen public string fields: a key id, a key secret and a token with an expiration
 * string, a file path, and several separately named bucket names, plus a toString that renders all
 * of them. No field is validated or derived; callers assign each one directly.
 */
package com.wj.ps.bean;

public class ReceiptOrder {

    public String accessKeyId;

    public String accessKeySecret;

    public String securityToken;

    public String expiration;

    public String bucketName;

    public String filePath;

    public String certificateBucketName;

    public String receiptBucketName;

    public String feedbackBucketName;

    public String carPasterBucketName;

    public String driverAddressBucketName;

    public String collectionPaymentBucketName;

    public String driverSignSnapshotBucketName;

    /**
     * Concatenates every field as name='value' in declaration order inside ReceiptOrder{...}; a
     * null field prints as 'null' because string concatenation turns null into that text, e.g.
     * filePath='null'.
     */
    @Override
    public String toString() {
        return "ReceiptOrder{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", securityToken='" + securityToken + '\'' +
                ", expiration='" + expiration + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", certificateBucketName='" + certificateBucketName + '\'' +
                ", receiptBucketName='" + receiptBucketName + '\'' +
                ", feedbackBucketName='" + feedbackBucketName + '\'' +
                ", carPasterBucketName='" + carPasterBucketName + '\'' +
                ", driverAddressBucketName='" + driverAddressBucketName + '\'' +
                ", collectionPaymentBucketName='" + collectionPaymentBucketName + '\'' +
                ", driverSignSnapshotBucketName='" + driverSignSnapshotBucketName + '\'' +
                '}';
    }
}
