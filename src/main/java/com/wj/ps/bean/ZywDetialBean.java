package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one fuel station with its fuel grades.
 */
public class ZywDetialBean implements Serializable {
    private String gasStationName;
    private String contactsPhone;
    private String address;
    private String distance;
    private double lat;
    private double lng;
    private List<OilsListBean> oilsList;

    public String getGasStationName() {
        return gasStationName;
    }

    public void setGasStationName(String gasStationName) {
        this.gasStationName = gasStationName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<OilsListBean> getOilsList() {
        return oilsList;
    }

    public void setOilsList(List<OilsListBean> oilsList) {
        this.oilsList = oilsList;
    }

    /**
     * One fuel grade sold at the station with its prices.
     */
    public static class OilsListBean implements Serializable {
        private String oilName;
        private String saleUnitPrice;
        private String originalUnitPrice;

        public String getOilName() {
            return oilName;
        }

        public void setOilName(String oilName) {
            this.oilName = oilName;
        }

        public String getSaleUnitPrice() {
            return saleUnitPrice;
        }

        public void setSaleUnitPrice(String saleUnitPrice) {
            this.saleUnitPrice = saleUnitPrice;
        }

        public String getOriginalUnitPrice() {
            return originalUnitPrice;
        }

        public void setOriginalUnitPrice(String originalUnitPrice) {
            this.originalUnitPrice = originalUnitPrice;
        }
    }
}
