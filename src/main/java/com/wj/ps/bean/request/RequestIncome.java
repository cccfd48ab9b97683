/*
 * Adds search type, start time and end time strings to the inherited BaseModel fields.
 */
package com.wj.ps.bean.request;

public class RequestIncome extends BaseModel {
   public String search_type;  //搜索类型 1：按配送天数，2：按照结算范围，3：按照申请周期
    public String startTime;
    public String endTime;
}
