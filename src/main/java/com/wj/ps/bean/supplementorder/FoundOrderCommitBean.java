package com.wj.ps.bean.supplementorder;

import java.io.Serializable;

/**
 * One consignee of a found-order submission.
 */
public class FoundOrderCommitBean implements Serializable {
    public String clientId;
    public String companyId;
    public String endLinkmanNo;
    public String endLinkman;
    public String endPhone;
    public String endAddress;
    public String endAddressRemark;
    public String deliveryEnd;
    public String operate;
    public String endLng;
    public String endLat;
    public String upstreamNumber;
    public boolean isChecked;
}
