/*
 * Request holder whose type starts at 0, while sendCarId defaults to 0 and loginName to null.
 */
package com.wj.ps.bean;

public class HandListRequest {
    public int type = 0;
    public int sendCarId;
    public String loginName;
}
