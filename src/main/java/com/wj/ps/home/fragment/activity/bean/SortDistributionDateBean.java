/*
 * Holds one distribution-sort payload: an editable flag, a list of warehouse stops and a list of
 * store stops. Each stop is a nested bean of private fields with plain getters and setters.
 * WareAdapter displays WarehousesBean entries and reads address, warehouseRequireTime, indexNumber
 * and the isClick selection flag; it writes isClick back when a row is tapped. The list getters
 * return the stored list itself, so a caller that edits or reorders it changes this object too.
 * Nothing here validates or converts values.
 */
package com.wj.ps.home.fragment.activity.bean;

import java.util.List;

public class SortDistributionDateBean {

    /**
     * This class has a getter but no setter for this field, so a newly constructed instance
     * reports false until the private field is filled some other way.
     */
    private boolean editable;
    /**
     * Null until set; WareAdapter treats a null list as zero rows, but its setList cast needs an
     * ArrayList.
     */
    private List<WarehousesBean> warehouses;
    /**
     * Store stops are kept apart from warehouse stops; this field is null until setStores is
     * called or it is filled some other way.
     */
    private List<StoresBean> stores;

    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public List<WarehousesBean> getWarehouses() {
        return warehouses;
    }

    public void setWarehouses(List<WarehousesBean> warehouses) {
        this.warehouses = warehouses;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    /**
     * One store stop. It shares the identity, ordering and timing fields of WarehousesBean and
     * adds end-point address, coordinates and contacts, an isManSort int and a string order id.
     */
    public static class StoresBean {

        private int id;
        private int companyId;
        private int sendcarId;
        private int type;
        private String address;
        /**
         * Kept separate from indexNumber below; both default to 0, and setting one leaves the
         * other unchanged.
         */
        private int indexNum;
        private int indexNumber;
        private int floorFlag;
        private int specialFlag;
        private int cargoMinute;
        private String warehouseRequireTime;
        private String endAddress;
        /**
         * Coordinates are stored as strings, so no numeric parsing or range check happens here;
         * toString prints them without quotes, unlike most other text fields.
         */
        private String endLongitude;
        private String endLatitude;
        private String endLinkMan;
        private String planArrivalTimeFmt;
        private String planFinishTimeFmt;
        private String endLinkmanBackup;
        /**
         * An int that is 0 unless set; it is the only field this class's toString leaves out.
         */
        private int isManSort;

        /**
         * Client-side selection state, false by default, playing the same role as WarehousesBean's
         * isClick.
         */
        private boolean isClick;
        /**
         * Declared after the other fields but printed near the start of toString, right after
         * type.
         */
        private String orderId;

        @Override
        public String toString() {
            // Builds a debug string by plain concatenation, so null strings print as null. Text
            // fields are wrapped in single quotes, except orderId, endLongitude and endLatitude.
            return "StoresBean{" + "id=" + id + ", companyId=" + companyId + ", sendcarId=" + sendcarId + ", type=" + type + ", orderId=" + orderId + ", address='" + address + '\'' + ", indexNum=" + indexNum + ", indexNumber=" + indexNumber + ", floorFlag=" + floorFlag + ", specialFlag=" + specialFlag + ", cargoMinute=" + cargoMinute + ", warehouseRequireTime='" + warehouseRequireTime + '\'' + ", endAddress='" + endAddress + '\'' + ", endLongitude=" + endLongitude + ", endLatitude=" + endLatitude + ", endLinkMan='" + endLinkMan + '\'' + ", planArrivalTimeFmt='" + planArrivalTimeFmt + '\'' + ", planFinishTimeFmt='" + planFinishTimeFmt + '\'' + ", endLinkmanBackup='" + endLinkmanBackup + '\'' + ", isClick=" + isClick + '}';
        }

        public int getIsManSort() {
            return isManSort;
        }

        public void setIsManSort(int isManSort) {
            this.isManSort = isManSort;
        }

        public String getEndLinkmanBackup() {
            return endLinkmanBackup;
        }

        public void setEndLinkmanBackup(String endLinkmanBackup) {
            this.endLinkmanBackup = endLinkmanBackup;
        }

        public int getIndexNumber() {
            return indexNumber;
        }

        public void setIndexNumber(int indexNumber) {
            this.indexNumber = indexNumber;
        }

        /**
         * The getter is isClick and the setter is setClick, so a toggle is written
         * setClick(!isClick()), as WareAdapter does for warehouses.
         */
        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getSendcarId() {
            return sendcarId;
        }

        public void setSendcarId(int sendcarId) {
            this.sendcarId = sendcarId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(int indexNum) {
            this.indexNum = indexNum;
        }

        public int getFloorFlag() {
            return floorFlag;
        }

        public void setFloorFlag(int floorFlag) {
            this.floorFlag = floorFlag;
        }

        public int getSpecialFlag() {
            return specialFlag;
        }

        public void setSpecialFlag(int specialFlag) {
            this.specialFlag = specialFlag;
        }

        public int getCargoMinute() {
            return cargoMinute;
        }

        public void setCargoMinute(int cargoMinute) {
            this.cargoMinute = cargoMinute;
        }

        /**
         * May be null or empty; WareAdapter checks for emptiness before showing the WarehousesBean
         * counterpart of this field.
         */
        public String getWarehouseRequireTime() {
            return warehouseRequireTime;
        }

        public void setWarehouseRequireTime(String warehouseRequireTime) {
            this.warehouseRequireTime = warehouseRequireTime;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndLongitude() {
            return endLongitude;
        }

        public void setEndLongitude(String endLongitude) {
            this.endLongitude = endLongitude;
        }

        public String getEndLatitude() {
            return endLatitude;
        }

        public void setEndLatitude(String endLatitude) {
            this.endLatitude = endLatitude;
        }

        public String getEndLinkMan() {
            return endLinkMan;
        }

        public void setEndLinkMan(String endLinkMan) {
            this.endLinkMan = endLinkMan;
        }

        public String getPlanArrivalTimeFmt() {
            return planArrivalTimeFmt;
        }

        public void setPlanArrivalTimeFmt(String planArrivalTimeFmt) {
            this.planArrivalTimeFmt = planArrivalTimeFmt;
        }

        public String getPlanFinishTimeFmt() {
            return planFinishTimeFmt;
        }

        public void setPlanFinishTimeFmt(String planFinishTimeFmt) {
            this.planFinishTimeFmt = planFinishTimeFmt;
        }
    }

    /**
     * One warehouse stop, shown as one row by WareAdapter. Instead of the store end-point fields,
     * it carries lat, lng, startAddress, and an unformatted planArrivalTime next to the formatted
     * one.
     */
    public static class WarehousesBean {

        private int id;
        private int companyId;
        private int sendcarId;
        private int type;
        private String address;
        /**
         * lat and lng are text, not numbers; toString prints them unquoted.
         */
        private String lat;
        private String lng;
        /**
         * indexNum and indexNumber are separate ints that both default to 0; WareAdapter shows
         * indexNumber, not indexNum, on selected rows.
         */
        private int indexNum;
        private int indexNumber;
        private int floorFlag;
        private int specialFlag;
        /**
         * Shown after the required-arrival label; a null or empty value leaves the label with
         * nothing after it.
         */
        private String warehouseRequireTime;
        /**
         * Kept alongside planArrivalTimeFmt with no conversion between the two, so each must be
         * set on its own.
         */
        private String planArrivalTime;
        private int cargoMinute;
        private String startAddress;
        private String planArrivalTimeFmt;
        private String planFinishTimeFmt;

        /**
         * Selection flag toggled by WareAdapter in adjustment mode; true gives the row the
         * selected background and shows indexNumber.
         */
        private boolean isClick;

        @Override
        public String toString() {
            // Includes every field of this class; strings other than lat and lng are quoted, and
            // null values print as null.
            return "WarehousesBean{" + "id=" + id + ", companyId=" + companyId + ", sendcarId=" + sendcarId + ", type=" + type + ", address='" + address + '\'' + ", lat=" + lat + ", lng=" + lng + ", indexNum=" + indexNum + ", indexNumber=" + indexNumber + ", floorFlag=" + floorFlag + ", specialFlag=" + specialFlag + ", warehouseRequireTime='" + warehouseRequireTime + '\'' + ", planArrivalTime='" + planArrivalTime + '\'' + ", cargoMinute=" + cargoMinute + ", startAddress='" + startAddress + '\'' + ", planArrivalTimeFmt='" + planArrivalTimeFmt + '\'' + ", planFinishTimeFmt='" + planFinishTimeFmt + '\'' + ", isClick=" + isClick + '}';
        }

        public String getWarehouseRequireTime() {
            return warehouseRequireTime;
        }

        public void setWarehouseRequireTime(String warehouseRequireTime) {
            this.warehouseRequireTime = warehouseRequireTime;
        }

        /**
         * Returned as stored; WareAdapter appends it to an empty string, so a value that was never
         * set shows as 0.
         */
        public int getIndexNumber() {
            return indexNumber;
        }

        public void setIndexNumber(int indexNumber) {
            this.indexNumber = indexNumber;
        }

        public boolean isClick() {
            return isClick;
        }

        /**
         * Changes only this object; the adapter row keeps its old look until it is bound again.
         */
        public void setClick(boolean click) {
            isClick = click;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getSendcarId() {
            return sendcarId;
        }

        public void setSendcarId(int sendcarId) {
            this.sendcarId = sendcarId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public int getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(int indexNum) {
            this.indexNum = indexNum;
        }

        public int getFloorFlag() {
            return floorFlag;
        }

        public void setFloorFlag(int floorFlag) {
            this.floorFlag = floorFlag;
        }

        public int getSpecialFlag() {
            return specialFlag;
        }

        public void setSpecialFlag(int specialFlag) {
            this.specialFlag = specialFlag;
        }

        public String getPlanArrivalTime() {
            return planArrivalTime;
        }

        public void setPlanArrivalTime(String planArrivalTime) {
            this.planArrivalTime = planArrivalTime;
        }

        public int getCargoMinute() {
            return cargoMinute;
        }

        public void setCargoMinute(int cargoMinute) {
            this.cargoMinute = cargoMinute;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getPlanArrivalTimeFmt() {
            return planArrivalTimeFmt;
        }

        public void setPlanArrivalTimeFmt(String planArrivalTimeFmt) {
            this.planArrivalTimeFmt = planArrivalTimeFmt;
        }

        public String getPlanFinishTimeFmt() {
            return planFinishTimeFmt;
        }

        public void setPlanFinishTimeFmt(String planFinishTimeFmt) {
            this.planFinishTimeFmt = planFinishTimeFmt;
        }
    }
}
