package com.wj.ps.bean.appointmentapply;

import java.util.List;

public class ProjectBean {
    private String reserveTime;
    private boolean open;
    private List<ListBean> list;

    public String getReserveTime() {
        return reserveTime;
    }

    public boolean isOpen() {
        return open;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int clientId;
        private String clientName;

        public int getClientId() {
            return clientId;
        }

        public String getClientName() {
            return clientName;
        }
    }
}
