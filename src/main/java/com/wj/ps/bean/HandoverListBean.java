/*
 * Holds one handover list row: linkman, delivery time text, address, line name, order id, order
 * number, order state and a selection flag. Rows can be passed through Java serialization or
 * through an Android Parcel. In the Parcel path, writeToParcel and the Parcel constructor must
 * write and read the same eight fields in the same order, because a Parcel carries no field names.
 * CREATOR rebuilds rows from a Parcel by calling that protected constructor.
 */
package com.wj.ps.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HandoverListBean implements Serializable, Parcelable {

    private String linkMan;
    private String deilveryTimeFormat;
    private String address;
    private String lineName;
    private int orderId;
    private String orderNo;
    private int orderState;
    /**
     * The selection flag travels with the row data; writeToParcel writes it as one byte, so a
     * checked row stays checked after parceling.
     */
    private boolean isChecked;

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getDeilveryTimeFormat() {
        return deilveryTimeFormat;
    }

    public void setDeilveryTimeFormat(String deilveryTimeFormat) {
        this.deilveryTimeFormat = deilveryTimeFormat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back; isChecked goes
     * out as byte 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkMan);
        dest.writeString(this.deilveryTimeFormat);
        dest.writeString(this.address);
        dest.writeString(this.lineName);
        dest.writeInt(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeInt(this.orderState);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public HandoverListBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; if a field is added or moved
     * on one side only, every later field is misread. Any nonzero byte reads as checked, so a
     * written 1 becomes true.
     */
    protected HandoverListBean(Parcel in) {
        this.linkMan = in.readString();
        this.deilveryTimeFormat = in.readString();
        this.address = in.readString();
        this.lineName = in.readString();
        this.orderId = in.readInt();
        this.orderNo = in.readString();
        this.orderState = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild single rows and to make typed arrays, whose slots start
     * as null.
     */
    public static final Creator<HandoverListBean> CREATOR = new Creator<HandoverListBean>() {
        @Override
        public HandoverListBean createFromParcel(Parcel source) {
            return new HandoverListBean(source);
        }

        @Override
        public HandoverListBean[] newArray(int size) {
            return new HandoverListBean[size];
        }
    };
}
