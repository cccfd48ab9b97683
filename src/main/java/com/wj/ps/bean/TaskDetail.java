/*
 * Public-field task detail: text requirements, weights and addresses, plus int site count, id,
 * status and business type, none validated.
 */
package com.wj.ps.bean;

public class TaskDetail {
    public String workDate, transportRequirements,productWeight,productVolume , specialRequirements ,dispatchingExperience,productTypeName;
    public int distributionSiteQty, id, status, businessType;
    public String warehouseAddress, title, createTime, businessTypeName, vehicleDemand,
            distributeTime, area, routeName;
    public String estimateJourney, isFancang,bidPrice, myBidPrice;
}
