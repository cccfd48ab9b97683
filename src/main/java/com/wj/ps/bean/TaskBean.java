package com.wj.ps.bean;

/**
 * All fields are public Strings, so times and counts arrive as text.
 */
public class TaskBean {
    //distributionTimeEnd sendCarId carTypeName distributionTime totalOrderCountDesc clientName pickupAddress projectUserPhone btnDesc
    public String distributionTimeEnd,btnDesc,
            clientName,sendCarId, pickupAddress,totalOrderCountDesc,carTypeName,distributionTime,projectUserPhone;

}
