package com.wj.ps.bean;

import java.io.Serializable;

/**
 * A bank card bound by the driver. defaultMark 1 marks the default card; check marks the card chosen on the select screen.
 */
public class BankCardAll implements Serializable {
    private int cardId;
    private String cardTypeDesc;
    private String name;
    private String cardNo;
    private int defaultMark;
    private boolean check;

    public int getCardId() {
        return cardId;
    }

    public String getCardTypeDesc() {
        return cardTypeDesc;
    }

    public void setCardTypeDesc(String cardTypeDesc) {
        this.cardTypeDesc = cardTypeDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getDefaultMark() {
        return defaultMark;
    }

    public void setDefaultMark(int defaultMark) {
        this.defaultMark = defaultMark;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
