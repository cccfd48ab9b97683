package com.wj.ps.bean.supplementorder;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of an address anomaly report.
 */
public class ReportingAnomaliesCommitBean implements Serializable {
    public String loginName;
    public String correctionEndAddress;
    public String correctionLongitude;
    public String correctionLatitude;
    public String correctionEndAddressRemark;
    public List<String> addressPhones;
    public String remark;
    public List<String> orderNos;
}
