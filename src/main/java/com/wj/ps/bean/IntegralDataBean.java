/*
 * Holds a contract template string, a last-month string and a list of driver assessment entries
 * behind plain getters and setters. The setter keeps the list reference it is given, so later
 * changes the caller makes to that list show through the getter.
 */
package com.wj.ps.bean;

import java.util.List;

public class IntegralDataBean {

    /**
     * driverAssessList : [{"taskId":8,"number":1000,"reward":500,"taskType":3,"taskDesc":"派单接单率(%)","desc":"不低于120%","standard":1.2,"isDesc":"否","operator":">="},{"taskId":11,"number":1000,"reward":500,"taskType":6,"taskDesc":"准时到点率(%)","desc":"不低于80%","standard":0.8,"isDesc":"否","operator":">="},{"taskId":12,"number":1500,"reward":500,"taskType":7,"taskDesc":"签收率(%)","desc":"不超过105%","standard":1.05,"isDesc":"是","operator":">="},{"taskId":13,"number":1300,"reward":500,"taskType":8,"taskDesc":"工号合配率(%)","desc":"不高于5%","standard":0.05,"isDesc":"是","operator":"<="},{"taskId":10,"number":0,"reward":500,"taskType":5,"taskDesc":"差评率(%)","desc":"不高于1%","standard":0.01,"isDesc":"是","operator":"<="}]
     */

    private String contractTemplate;
    private String lastMonth;
    /**
     * In the sample, standard is a fraction, such as 0.8 for 80 percent, paired with an operator
     * such as >=. This class stores the entries as received and evaluates none of them.
     */
    private List<DriverAssessListBean> driverAssessList;

    public String getContractTemplate() {
        return contractTemplate;
    }

    public void setContractTemplate(String contractTemplate) {
        this.contractTemplate = contractTemplate;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(String lastMonth) {
        this.lastMonth = lastMonth;
    }

    public List<DriverAssessListBean> getDriverAssessList() {
        return driverAssessList;
    }

    public void setDriverAssessList(List<DriverAssessListBean> driverAssessList) {
        this.driverAssessList = driverAssessList;
    }

}
