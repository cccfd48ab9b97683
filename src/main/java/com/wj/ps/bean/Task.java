/*
 * Public-field task summary: text details plus int id, status and bid flags.
 */
package com.wj.ps.bean;

public class Task {
    public String title, area, distributeTime, productWeight, vehicleDemand;
    public int id, status, isBidable, isBidded;
    public String warehouseAddress, createTime, endValidDate, estimateJourney;
    public String statusStr, myBidPrice;
}
