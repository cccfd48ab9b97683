package com.wj.ps.bean;

import java.util.List;

/**
 * Answer of /openApi/v3/company: the cities that have companies to join, whether the city asked for
 * is open, and that city's own entry.
 */
public class CompanyCityBean {

    private boolean isOpen;
    private OpenCompanyCityBean openCompanyCity;
    private List<OpenCompanyCityBean> companyList;

    public boolean isOpen() {
        return isOpen;
    }

    public OpenCompanyCityBean getOpenCompanyCity() {
        return openCompanyCity;
    }

    public List<OpenCompanyCityBean> getCompanyList() {
        return companyList;
    }

    public static class CompanyListBean {
        private String companyId;
        private String companyName;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }
    }

    /**
     * One city: its companies, and the under-companies shown behind the extra entry named by
     * extraContent.
     */
    public static class OpenCompanyCityBean {
        private String cityName;
        private String extraContent;
        private List<CompanyListBean> companyList;
        private List<CompanyListBean> underCompanyList;

        public String getCityName() {
            return cityName;
        }

        public String getExtraContent() {
            return extraContent;
        }

        public List<CompanyListBean> getCompanyList() {
            return companyList;
        }

        public List<CompanyListBean> getUnderCompanyList() {
            return underCompanyList;
        }
    }
}
