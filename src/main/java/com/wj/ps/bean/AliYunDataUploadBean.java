/*
 * Records an upload path, whether it succeeded, and the time string.
 */
package com.wj.ps.bean;

public class AliYunDataUploadBean {
    public String aliyunPath;
    public boolean isResult;
    public String dateTime;
}
