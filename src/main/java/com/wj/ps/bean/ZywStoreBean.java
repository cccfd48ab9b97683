package com.wj.ps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of fuel stations with the regions to filter by and the banners.
 */
public class ZywStoreBean implements Serializable {
    private List<GasStationInfoBean> gasStationInfo;
    private List<RegionInfoBean> regionInfo;
    private List<BannerBean> bannerList;

    public List<GasStationInfoBean> getGasStationInfo() {
        return gasStationInfo;
    }

    public void setGasStationInfo(List<GasStationInfoBean> gasStationInfo) {
        this.gasStationInfo = gasStationInfo;
    }

    public List<RegionInfoBean> getRegionInfo() {
        return regionInfo;
    }

    public void setRegionInfo(List<RegionInfoBean> regionInfo) {
        this.regionInfo = regionInfo;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public static class GasStationInfoBean implements Serializable {
        private String gasStationId;
        private String gasStationName;
        private String imgUrl;
        private String address;
        private String distance;
        private String saleUnitPrice;
        private String originalUnitPrice;
        private double lat;
        private double lng;

        public String getGasStationId() {
            return gasStationId;
        }

        public void setGasStationId(String gasStationId) {
            this.gasStationId = gasStationId;
        }

        public String getGasStationName() {
            return gasStationName;
        }

        public void setGasStationName(String gasStationName) {
            this.gasStationName = gasStationName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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
    }

    public static class RegionInfoBean implements Serializable {
        private int regionId;
        private String regionName;

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
