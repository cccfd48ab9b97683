/*
 * Pairs a numeric car type ID with its name.
 */
package com.wj.ps.bean;

public class CarBean {
    public int carTypeId;
    public String carTypeName;


}
