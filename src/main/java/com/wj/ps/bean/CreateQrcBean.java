package com.wj.ps.bean;

public class CreateQrcBean {
}
