/*
 * Mutable public-field holder whose two list fields start null, not empty, until assigned.
 */
package com.wj.ps.bean;

import java.util.List;

public class QueryDeliveryScheduleListBean {

    public String loginName;
    public List<String> searchLinkman;
    public List<String> searchDriverId;
    public String startDate;
    public int startPage;
}
