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
    /**
     * Fields of a quick sign with completed information (PerfectInformationActivity).
     */
    public String endLinkman;
    public String longitude;
    public String latitude;
    public String endAddress;
    public String endAddressRemark;
    public String orderNo;
}
