package com.wj.ps.bean;

import java.io.Serializable;

/**
 * One deduction line of a collection: its type code, display name and amount as entered.
 */
public class AddDeductionBean implements Serializable {
    private int deductType;
    private String name;
    private String deductAmount;

    public int getDeductType() {
        return deductType;
    }

    public void setDeductType(int deductType) {
        this.deductType = deductType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }
}
