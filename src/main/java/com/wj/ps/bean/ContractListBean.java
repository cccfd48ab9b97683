/*
 * Plain data holder for one contract row. It carries the contract's title, number, signer name,
 * signing company, signing time and sign state, the last both as a numeric code and as text. It
 * has no logic beyond getters and setters.
 */
package com.wj.ps.bean;

public class ContractListBean {

    private String realName;
    private String signTime;
    private int contractDetailId;
    private String contractNo;
    /**
     * Numeric sign state; signStateDescri holds its text form, and this class does not check that
     * the two agree.
     */
    private int signState;
    private String signStateDescri;
    private String title;
    /**
     * Stored as an int rather than a boolean, so its meaning rests entirely on the values callers
     * compare it against.
     */
    private int ifAuthentication;
    private String signCompany;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getContractDetailId() {
        return contractDetailId;
    }

    public void setContractDetailId(int contractDetailId) {
        this.contractDetailId = contractDetailId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSignCompany() {
        return signCompany;
    }

    public void setSignCompany(String signCompany) {
        this.signCompany = signCompany;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public String getSignStateDescri() {
        return signStateDescri;
    }

    public void setSignStateDescri(String signStateDescri) {
        this.signStateDescri = signStateDescri;
    }

    public int getIfAuthentication() {
        return ifAuthentication;
    }

    public void setIfAuthentication(int ifAuthentication) {
        this.ifAuthentication = ifAuthentication;
    }
}
