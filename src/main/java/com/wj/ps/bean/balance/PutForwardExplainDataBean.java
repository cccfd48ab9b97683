/*
 * Holds withdrawal details: service fee, bank name, card number and card ID, available balance, a
 * day rate and the allowed withdrawal cycles, all stored and returned without checks.
 */
package com.wj.ps.bean.balance;

import java.util.List;

public class PutForwardExplainDataBean {

    /**
     * The field name is spelled servieFee, and the accessor names getServieFee and setServieFee
     * use the same spelling.
     */
    private String servieFee;
    private String bankName;
    private String bankCardNo;
    /**
     * The card ID is an int here, while WalletBean carries bankCardId as a String, so moving it
     * between them needs a conversion such as String.valueOf.
     */
    private int bankCardId;
    private String availableBalance;
    private String dayRate;
    private List<Integer> withdrawCycles;

    public String getServieFee() {
        return servieFee;
    }

    public void setServieFee(String servieFee) {
        this.servieFee = servieFee;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public int getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(int bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getDayRate() {
        return dayRate;
    }

    public void setDayRate(String dayRate) {
        this.dayRate = dayRate;
    }

    public List<Integer> getWithdrawCycles() {
        return withdrawCycles;
    }

    public void setWithdrawCycles(List<Integer> withdrawCycles) {
        this.withdrawCycles = withdrawCycles;
    }
}
