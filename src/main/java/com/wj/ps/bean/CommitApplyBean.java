/*
 * Appeal request for a delivery anomaly: its ID, chosen reason, typed reason and a forced-input
 * flag.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

public class CommitApplyBean extends BaseModel {
    public int deliveryUnusualId;
    public String appealReason;
    public String appealReasonInput;
    public int forceInput;
}
