package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery progress of the leader's team: overall totals and one entry per delivery task.
 */
public class DeliveryScheDuleBean implements Serializable {
    private int deliveryScheduleCount;
    private int deliveryScheduleSum;
    private int deliveryTaskScheduleSum;
    private int waitSignScheduleSum;
    private List<TaskListBean> taskList;

    public int getDeliveryScheduleCount() {
        return deliveryScheduleCount;
    }

    public void setDeliveryScheduleCount(int deliveryScheduleCount) {
        this.deliveryScheduleCount = deliveryScheduleCount;
    }

    public int getDeliveryScheduleSum() {
        return deliveryScheduleSum;
    }

    public void setDeliveryScheduleSum(int deliveryScheduleSum) {
        this.deliveryScheduleSum = deliveryScheduleSum;
    }

    public int getDeliveryTaskScheduleSum() {
        return deliveryTaskScheduleSum;
    }

    public void setDeliveryTaskScheduleSum(int deliveryTaskScheduleSum) {
        this.deliveryTaskScheduleSum = deliveryTaskScheduleSum;
    }

    public int getWaitSignScheduleSum() {
        return waitSignScheduleSum;
    }

    public void setWaitSignScheduleSum(int waitSignScheduleSum) {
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
        private int deliveryCount;
        private int deliverySum;
        private int waitSignSum;
        private List<DeliveryDetailBean> deliveryDetail;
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

        public int getDeliveryCount() {
            return deliveryCount;
        }

        public void setDeliveryCount(int deliveryCount) {
            this.deliveryCount = deliveryCount;
        }

        public int getDeliverySum() {
            return deliverySum;
        }

        public void setDeliverySum(int deliverySum) {
            this.deliverySum = deliverySum;
        }

        public int getWaitSignSum() {
            return waitSignSum;
        }

        public void setWaitSignSum(int waitSignSum) {
            this.waitSignSum = waitSignSum;
        }

        public List<DeliveryDetailBean> getDeliveryDetail() {
            return deliveryDetail;
        }

        public void setDeliveryDetail(List<DeliveryDetailBean> deliveryDetail) {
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

    /** One stop of a task: type 1 the warehouse, type 2 a store; timeState is empty until reached. */
    public static class DeliveryDetailBean implements Serializable {
        private int type;
        private int state;
        private int index;
        private String name;
        private String address;
        private String typeTime;
        private String timeState;

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getTypeTime() {
            return typeTime;
        }

        public String getTimeState() {
            return timeState;
        }
    }
}
