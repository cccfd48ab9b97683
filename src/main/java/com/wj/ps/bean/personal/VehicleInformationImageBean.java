package com.wj.ps.bean.personal;

public class VehicleInformationImageBean {
}
