/*
 * Request body for adding an order: client and consignee details, end coordinates and area, goods
 * lines as FoundOrderCommitBean items, plus a remark and selected tag IDs.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.supplementorder.FoundOrderCommitBean;

import java.util.ArrayList;

public class AddOrderBean {
    public String loginName;
    public String clientId;
    public String clientName;
    public String orderNo;
    public String orderId;
    public String endLinkmanNo;
    public String endLinkmanPhone;
    public String endLinkman;
    public String endAddress;
    public String endAddressRemark;
    public ArrayList<FoundOrderCommitBean> data;
    public String sendCarId;
    public String delSign;
    public String endLng;
    public String endLat;
    public String endHistoryTime;
    public String endAreaId;
    public String upstreamNumber;
    public String distributionTimeEnd;
    public ArrayList<String> endLinkmanNos;
    public String remark;
    /**
     * IDs of the tags checked for this order.
     */
    public ArrayList<Integer> checkedTagIdList;

}
