/*
 * Models a monthly delivery-exception report: year and month, a chosen exceptionType, two lists of
 * counted categories, and a list of exceptions that each hold their orders. ExceptionCountBean
 * serves both appealType and exceptionCount, so one shape of id, name, count, checked and status
 * describes either kind of category. ExceptionListBean groups OrderListBean entries under one
 * exception number. Each order carries its appeal, processing, penalty and sign-in location
 * details. No field is validated or derived here; values are stored and returned as given, and
 * lists are held without copying.
 */
package com.wj.ps.bean;

import java.util.List;

public class ErrorDeliveryDataBean {

    /**
     * Year and month are strings, while exceptionType is an int.
     */
    private String month;
    private int exceptionType;
    private String year;
    /**
     * Reuses ExceptionCountBean, so the appeal-category list and the exception-count list share
     * one element shape.
     */
    private List<ExceptionCountBean> appealType;
    private List<ExceptionCountBean> exceptionCount;
    private List<ExceptionListBean> exceptionList;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(int exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<ExceptionCountBean> getAppealType() {
        return appealType;
    }

    public void setAppealType(List<ExceptionCountBean> appealType) {
        this.appealType = appealType;
    }

    public List<ExceptionCountBean> getExceptionCount() {
        return exceptionCount;
    }

    public void setExceptionCount(List<ExceptionCountBean> exceptionCount) {
        this.exceptionCount = exceptionCount;
    }

    public List<ExceptionListBean> getExceptionList() {
        return exceptionList;
    }

    public void setExceptionList(List<ExceptionListBean> exceptionList) {
        this.exceptionList = exceptionList;
    }

    /**
     * One selectable category with its count. checked is an int flag rather than a boolean, and
     * status is a string.
     */
    public static class ExceptionCountBean {

        private int itemId;
        private String itemName;
        private int count;
        /**
         * Selection state kept as an int; this class gives no meaning to particular values.
         */
        private int checked;
        private String status;

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One exception number with its description, its linked orders and the end contact.
     */
    public static class ExceptionListBean {

        private String unusualNoDesc;
        /**
         * Spelled unusalNo in both the field and its accessor pair, unlike unusualNoDesc. If
         * either name changes, the field and its accessors must change together.
         */
        private String unusalNo;

        public String getUnusualNoDesc() {
            return unusualNoDesc;
        }

        public void setUnusualNoDesc(String unusualNoDesc) {
            this.unusualNoDesc = unusualNoDesc;
        }

        public String getUnusalNo() {
            return unusalNo;
        }

        public void setUnusalNo(String unusalNo) {
            this.unusalNo = unusalNo;
        }

        /**
         * orderList stays null until setOrderList runs, so callers should check for null before
         * iterating.
         */
        private List<OrderListBean> orderList;
        /**
         * OrderListBean has its own endLinkMan field. The two values are separate and nothing
         * links them.
         */
        private String endLinkMan;

        public String getEndLinkMan() {
            return endLinkMan;
        }

        public void setEndLinkMan(String endLinkMan) {
            this.endLinkMan = endLinkMan;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * One order under an exception. It holds the processing state and text, the appeal time
         * and remaining appeal time, and the penalty. It also holds the required and actual
         * sign-in info with their coordinates and distance, and an int flag for showing a map
         * snapshot.
         */
        public static class OrderListBean {
            /**
             * Plain boolean exposed as isBoolean() and setBoolean(); this class assigns it no
             * meaning.
             */
            private boolean isBoolean;
            /**
             * Numeric process state paired with the processDesc text; nothing here ties the two
             * together.
             */
            private int processState;
            private String appealTime;
            private String remainAppealTimeDesc;
            private String processDesc;
            private String processTime;
            private String penaltyDesc;
            /**
             * The penalty amount is text, so any arithmetic needs the caller to parse it first.
             */
            private String penaltyAmount;
            private String requireSignInfo;
            private String driverSignInfo;
            private String unusualNoDesc;
            private String endLinkMan;
            /**
             * Numeric type code for this order's exception, independent of the outer
             * exceptionType.
             */
            private int unusualType;

            private String appealReason;
            private String appealReasonRemark;
            private String processRemark;

            /**
             * Numeric id for this order's exception record, separate from the string
             * unusualNoDesc.
             */
            private int deliveryUnusualId;
            /**
             * Sign-in and required coordinates, like miles and signInDistance, are strings;
             * comparing or computing with them is left to callers.
             */
            private String signLongitude;
            private String signLatitude;
            private String requireLongitude;
            private String requireLatitude;
            private String miles;

            private String signInDistance;
            /**
             * An int rather than a boolean, so any integer is accepted and stored as given.
             */
            private int showSnapshotMap;

            public String getSignInDistance() {
                return signInDistance;
            }

            public void setSignInDistance(String signInDistance) {
                this.signInDistance = signInDistance;
            }

            public String getSignLongitude() {
                return signLongitude;
            }

            public void setSignLongitude(String signLongitude) {
                this.signLongitude = signLongitude;
            }

            public String getSignLatitude() {
                return signLatitude;
            }

            public void setSignLatitude(String signLatitude) {
                this.signLatitude = signLatitude;
            }

            public String getRequireLongitude() {
                return requireLongitude;
            }

            public void setRequireLongitude(String requireLongitude) {
                this.requireLongitude = requireLongitude;
            }

            public String getRequireLatitude() {
                return requireLatitude;
            }

            public void setRequireLatitude(String requireLatitude) {
                this.requireLatitude = requireLatitude;
            }

            public String getMiles() {
                return miles;
            }

            public void setMiles(String miles) {
                this.miles = miles;
            }

            public int getShowSnapshotMap() {
                return showSnapshotMap;
            }

            public void setShowSnapshotMap(int showSnapshotMap) {
                this.showSnapshotMap = showSnapshotMap;
            }

            public String getAppealReasonRemark() {
                return appealReasonRemark;
            }

            public void setAppealReasonRemark(String appealReasonRemark) {
                this.appealReasonRemark = appealReasonRemark;
            }

            public String getAppealReason() {
                return appealReason;
            }

            public void setAppealReason(String appealReason) {
                this.appealReason = appealReason;
            }

            public String getProcessRemark() {
                return processRemark;
            }

            public void setProcessRemark(String processRemark) {
                this.processRemark = processRemark;
            }

            public boolean isBoolean() {
                return isBoolean;
            }

            public void setBoolean(boolean aBoolean) {
                isBoolean = aBoolean;
            }

            public int getDeliveryUnusualId() {
                return deliveryUnusualId;
            }

            public void setDeliveryUnusualId(int deliveryUnusualId) {
                this.deliveryUnusualId = deliveryUnusualId;
            }

            public String getUnusualNoDesc() {
                return unusualNoDesc;
            }

            public void setUnusualNoDesc(String unusualNoDesc) {
                this.unusualNoDesc = unusualNoDesc;
            }

            public String getRequireSignInfo() {
                return requireSignInfo;
            }

            public void setRequireSignInfo(String requireSignInfo) {
                this.requireSignInfo = requireSignInfo;
            }

            public String getDriverSignInfo() {
                return driverSignInfo;
            }

            public void setDriverSignInfo(String driverSignInfo) {
                this.driverSignInfo = driverSignInfo;
            }

            public int getUnusualType() {
                return unusualType;
            }

            public void setUnusualType(int unusualType) {
                this.unusualType = unusualType;
            }

            public String getPenaltyAmount() {
                return penaltyAmount;
            }

            public void setPenaltyAmount(String penaltyAmount) {
                this.penaltyAmount = penaltyAmount;
            }

            public String getPenaltyDesc() {
                return penaltyDesc;
            }

            public void setPenaltyDesc(String penaltyDesc) {
                this.penaltyDesc = penaltyDesc;
            }

            public int getProcessState() {
                return processState;
            }

            public void setProcessState(int processState) {
                this.processState = processState;
            }

            public String getProcessDesc() {
                return processDesc;
            }

            public void setProcessDesc(String processDesc) {
                this.processDesc = processDesc;
            }

            public String getProcessTime() {
                return processTime;
            }

            public void setProcessTime(String processTime) {
                this.processTime = processTime;
            }

            public String getAppealTime() {
                return appealTime;
            }

            public void setAppealTime(String appealTime) {
                this.appealTime = appealTime;
            }

            public String getRemainAppealTimeDesc() {
                return remainAppealTimeDesc;
            }

            public void setRemainAppealTimeDesc(String remainAppealTimeDesc) {
                this.remainAppealTimeDesc = remainAppealTimeDesc;
            }

            public String getEndLinkMan() {
                return endLinkMan;
            }

            public void setEndLinkMan(String endLinkMan) {
                this.endLinkMan = endLinkMan;
            }
        }
    }
}
