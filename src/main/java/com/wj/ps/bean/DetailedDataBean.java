package com.wj.ps.bean;

public class DetailedDataBean {
}
