package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bank card form data: the account holder, the bound phone and the bank lists to choose from.
 */
public class BankBean implements Serializable {
    private String accountName;
    private String mobile;
    private BankInfoBean bankInfo;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public BankInfoBean getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankInfoBean bankInfo) {
        this.bankInfo = bankInfo;
    }

    public static class BankInfoBean implements Serializable {
        private List<OtherBean> hot;
        private List<OtherBean> other;

        public List<OtherBean> getHot() {
            return hot;
        }

        public void setHot(List<OtherBean> hot) {
            this.hot = hot;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        /**
         * A bank the card can belong to; check marks the chosen one.
         */
        public static class OtherBean implements Serializable {
            private int bankId;
            private String bankName;
            private boolean check;

            public int getBankId() {
                return bankId;
            }

            public void setBankId(int bankId) {
                this.bankId = bankId;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
