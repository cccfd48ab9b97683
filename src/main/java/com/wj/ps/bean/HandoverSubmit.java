/*
 * Request body for a handover submission. The boxed Integer fields stay null when unset, while
 * type is a primitive and defaults to 0. The order ids are sent as a list.
 */
package com.wj.ps.bean;

import java.util.List;

public class HandoverSubmit {

    /**
     * type : 0
     * confirmFlag : 1
     * selOrderIds : [18791]
     * remark : 哈哈哈
     * selAreaId : 28
     * sendCarId : 2427
     * selCarId : 2427
     * selDriverId : 163
     */

    public int type;
    public Integer confirmFlag;
    public String remark;
    public Integer selAreaId;
    public Integer sendCarId;
    public String loginName;
    public Integer selCarId;
    public Integer selDriverId;
    public List<Integer> selOrderIds;
}
