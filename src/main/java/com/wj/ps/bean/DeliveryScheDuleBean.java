package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery progress of the leader's team: overall totals and one entry per delivery task.
 */
public class DeliveryScheDuleBean implements Serializable {
    private String deliveryScheduleCount;
    private String deliveryScheduleSum;
    private String deliveryTaskScheduleSum;
    private String waitSignScheduleSum;
    private List<TaskListBean> taskList;

    public String getDeliveryScheduleCount() {
        return deliveryScheduleCount;
    }

    public void setDeliveryScheduleCount(String deliveryScheduleCount) {
        this.deliveryScheduleCount = deliveryScheduleCount;
    }

    public String getDeliveryScheduleSum() {
        return deliveryScheduleSum;
    }

    public void setDeliveryScheduleSum(String deliveryScheduleSum) {
        this.deliveryScheduleSum = deliveryScheduleSum;
    }

    public String getDeliveryTaskScheduleSum() {
        return deliveryTaskScheduleSum;
    }

    public void setDeliveryTaskScheduleSum(String deliveryTaskScheduleSum) {
        this.deliveryTaskScheduleSum = deliveryTaskScheduleSum;
    }

    public String getWaitSignScheduleSum() {
        return waitSignScheduleSum;
    }

    public void setWaitSignScheduleSum(String waitSignScheduleSum) {
        this.waitSignScheduleSum = waitSignScheduleSum;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public static class TaskListBean implements Serializable {
        private String sendCarNo;
        private String driverName;
        private String driverPhone;
        private String deliveryCount;
        private String deliverySum;
        private String waitSignSum;
        private String deliveryDetail;
        private int parentPosition;
        private boolean showList;

        public String getSendCarNo() {
            return sendCarNo;
        }

        public void setSendCarNo(String sendCarNo) {
            this.sendCarNo = sendCarNo;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getDeliveryCount() {
            return deliveryCount;
        }

        public void setDeliveryCount(String deliveryCount) {
            this.deliveryCount = deliveryCount;
        }

        public String getDeliverySum() {
            return deliverySum;
        }

        public void setDeliverySum(String deliverySum) {
            this.deliverySum = deliverySum;
        }

        public String getWaitSignSum() {
            return waitSignSum;
        }

        public void setWaitSignSum(String waitSignSum) {
            this.waitSignSum = waitSignSum;
        }

        public String getDeliveryDetail() {
            return deliveryDetail;
        }

        public void setDeliveryDetail(String deliveryDetail) {
            this.deliveryDetail = deliveryDetail;
        }

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }

        public boolean isShowList() {
            return showList;
        }

        public void setShowList(boolean showList) {
            this.showList = showList;
        }
    }
}
