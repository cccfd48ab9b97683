package com.wj.ps.bean.appointmentapply;

import java.util.List;

public class TodayDateBean {
    private ToDayBean toDay;
    private TomorrowBean tomorrow;

    public ToDayBean getToDay() {
        return toDay;
    }

    public TomorrowBean getTomorrow() {
        return tomorrow;
    }

    public static class ToDayBean {
        private String dateTime;
        private List<DetailsBean> details;

        public String getDateTime() {
            return dateTime;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean {
            private String clientName;
            private String warehouseName;
            private String reserveTime;
            private String batchInfo;
            private int state;
            private String remark;

            public String getClientName() {
                return clientName;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public String getReserveTime() {
                return reserveTime;
            }

            public String getBatchInfo() {
                return batchInfo;
            }

            public int getState() {
                return state;
            }

            public String getRemark() {
                return remark;
            }
        }
    }

    public static class TomorrowBean {
        private String dateTime;
        private List<DetailsBeanX> details;

        public String getDateTime() {
            return dateTime;
        }

        public List<DetailsBeanX> getDetails() {
            return details;
        }

        /** A row of tomorrow: today's fields, and what can still be done with the appointment. */
        public static class DetailsBeanX extends ToDayBean.DetailsBean {
            private boolean revokable;
            private int returnGoodsFlag;
            private int pickupAreaId;
            private String batchNo;

            public boolean isRevokable() {
                return revokable;
            }

            public int getReturnGoodsFlag() {
                return returnGoodsFlag;
            }

            public int getPickupAreaId() {
                return pickupAreaId;
            }

            public String getBatchNo() {
                return batchNo;
            }
        }
    }
}
