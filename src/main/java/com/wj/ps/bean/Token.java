/*
 * Holds an account's token, bank card, company, version, update, sharing and time values in public
 * mutable fields, with no accessors or logic. Numeric fields default to 0 and boolean fields to
 * false when not set.
 */
package com.wj.ps.bean;

public class Token {
    public String accountName;
    public String auditFlag;
    public String bankName;
    public String cardNo;
    public int companyId;
    public String companyName;
    public String content;
    public String fileName;
    public boolean isExistsNewVersion;
    public boolean isUpdate;
    public String money;
    public int online_minute;
    public String real_name;
    public String shareQRCodeUrl;
    public String shareUrl;
    public String time;
    public String token;
    public int uploadTimer;
    public String url;
    public String version;
    public int versionNum;
    public String waitConfirm;
    public String waitDelivery;
    public String waitSignIn;
}
