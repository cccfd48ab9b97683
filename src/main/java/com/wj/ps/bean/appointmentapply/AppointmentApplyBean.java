/*
 * Request holder with public fields for an appointment application, grouping the user, client,
 * batch, return flag, pickup area, remark and selected batch IDs.
 */
package com.wj.ps.bean.appointmentapply;

public class AppointmentApplyBean {
       public String loginName;
       public String clientId;
       public String batchNo;
       public int returnGoodsFlag;//是否还货
       public String pickupAreaId;//提货区域Id
       public String remark;
       public String[] batchIds;
}
