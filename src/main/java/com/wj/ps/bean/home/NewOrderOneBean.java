/*
 * Groups the order home data: the count of today's finished orders, held as text, and two lists of
 * FixedListOneBean for fixed-schedule and temporary orders.
 */
package com.wj.ps.bean.home;

import java.util.List;

public class NewOrderOneBean {
    private String todayFinishedOrder;//今日已完成单量
    private List<FixedListOneBean> fixedList;//定时定点
    /**
     * Both lists share the element type FixedListOneBean, so one order layout serves both
     * categories.
     */
    private List<FixedListOneBean> tempList;//临时


    public String getTodayFinishedOrder() {
        return todayFinishedOrder;
    }

    public void setTodayFinishedOrder(String todayFinishedOrder) {
        this.todayFinishedOrder = todayFinishedOrder;
    }

    public List<FixedListOneBean> getFixedList() {
        return fixedList;
    }

    public void setFixedList(List<FixedListOneBean> fixedList) {
        this.fixedList = fixedList;
    }

    public List<FixedListOneBean> getTempList() {
        return tempList;
    }

    public void setTempList(List<FixedListOneBean> tempList) {
        this.tempList = tempList;
    }
}
