package com.wj.ps.bean;

public class RequestCarBean {
    public int companyId;
}
