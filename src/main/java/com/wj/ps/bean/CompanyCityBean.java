package com.wj.ps.bean;

public class CompanyCityBean {

    public static class CompanyListBean {
    }

    public static class OpenCompanyCityBean {
    }
}
