package com.wj.ps.bean.appointmentapply;

public class TodayDateBean {

    public static class ToDayBean {
    }

    public static class TomorrowBean {
    }
}
