package com.wj.ps.bean;

import java.util.List;

public class RequestCreateQrcBean {

    public String loginName;
    public List<Integer> selOrderIds;
    public int sendCarId;
}
