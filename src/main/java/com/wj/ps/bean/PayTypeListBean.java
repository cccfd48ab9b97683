/*
 * One selectable deposit type with its description and amount.
 */
package com.wj.ps.bean;

public class PayTypeListBean {
    /**
     * depositType : 0
     * depositDesc : 设备租赁合同
     * amount : 20000.0
     */

    private int depositType;
    private String depositDesc;
    /**
     * Double, so an amount of 20000 prints as 20000.0.
     */
    private double amount;
    /**
     * Selection state absent from the sample payload; it stays false until setCheck(true), letting
     * a list of these track which deposits are chosen.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public String getDepositDesc() {
        return depositDesc;
    }

    public void setDepositDesc(String depositDesc) {
        this.depositDesc = depositDesc;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
