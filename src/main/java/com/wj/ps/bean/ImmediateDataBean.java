package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of temporary (immediate) orders waiting in the dispatch centre.
 */
public class ImmediateDataBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String codOrderId, carTypeName, distributionTime, btnDesc, startAddress, endAddress, startLinkman,
                startLinkmanPhone;

        public String getCodOrderId() {
            return codOrderId;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public String getDistributionTime() {
            return distributionTime;
        }

        public String getBtnDesc() {
            return btnDesc;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getStartLinkman() {
            return startLinkman;
        }

        public String getStartLinkmanPhone() {
            return startLinkmanPhone;
        }
    }
}
