/*
 * Request model extending BaseModel with filter fields. Every field, including the state codes, is
 * sent as a string.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class ErrorDeliveryBean extends BaseModel {
    public String uploadTimeStr;
    public String exceptionType;
    public String startTime;
    public String processState;
    public String auditState;
}
