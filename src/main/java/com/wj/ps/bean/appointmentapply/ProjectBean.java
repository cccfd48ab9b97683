package com.wj.ps.bean.appointmentapply;

public class ProjectBean {

    public static class ListBean {
    }
}
