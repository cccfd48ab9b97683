/*
 * Pairs an int contractDetailId, the same type as in ContractListBean, with a loginName, both in
 * public fields.
 */
package com.wj.ps.bean;

public class GetContractUrlBean {
    public int contractDetailId;
    public String loginName;
}
