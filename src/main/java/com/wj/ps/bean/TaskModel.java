/*
 * Request parameters; startPage defaults to 1, while the strings start null.
 */
package com.wj.ps.bean;

public class TaskModel {
    //loginName startPage
    public String loginName,carTypeId,codOrderId,sendCarId,endTime,startTime,startAreaId;
    public int startPage=1;
}
