/*
 * Holds one consignee record and lets Android pass it between components as a Parcel.
 * writeToParcel writes the thirteen fields in a fixed order. The protected constructor, reached
 * through CREATOR, reads them back in that same order. The two lists must therefore stay in step
 * whenever a field is added, removed or moved. A boolean selection flag and an int selection flag
 * are kept side by side, each with its own accessors.
 */
package com.wj.ps.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsigneesListDataBean implements Parcelable {

    private String clientId;
    private String endLinkmanNo;
    private String endLinkman;
    private String endPhone;
    private String endAddress;
    private String endAddressRemark;
    private String deliveryEnd;
    private String companyId;
    private String operate;
    /**
     * Boolean selection flag, parceled as a single byte: 1 for true and 0 for false.
     */
    private boolean isChecked;
    /**
     * Longitude and latitude are kept as strings, so any numeric parsing is left to callers.
     */
    private String endLng;
    private String endLat;
    /**
     * Integer selection flag, separate from isChecked. The class does not keep the two in sync,
     * and setChecked(int) and setChecked(boolean) write different fields.
     */
    private int checked;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A read
     * out of order would shift every later field onto the wrong value, for example endLinkman
     * would receive endPhone's string.
     */
    protected ConsigneesListDataBean(Parcel in) {
        clientId = in.readString();
        endLinkmanNo = in.readString();
        endLinkman = in.readString();
        endPhone = in.readString();
        endAddress = in.readString();
        endAddressRemark = in.readString();
        deliveryEnd = in.readString();
        companyId = in.readString();
        operate = in.readString();
        // Any nonzero byte reads back as true, so the 1 written for true restores true and the 0
        // written for false restores false.
        isChecked = in.readByte() != 0;
        endLng = in.readString();
        endLat = in.readString();
        checked = in.readInt();
    }

    @Override
    public String toString() {
        // Prints every field except the int checked flag.
        return "ConsigneesListDataBean{" +
                "clientId='" + clientId + '\'' +
                ", endLinkmanNo='" + endLinkmanNo + '\'' +
                ", endLinkman='" + endLinkman + '\'' +
                ", endPhone='" + endPhone + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", endAddressRemark='" + endAddressRemark + '\'' +
                ", deliveryEnd='" + deliveryEnd + '\'' +
                ", companyId='" + companyId + '\'' +
                ", operate='" + operate + '\'' +
                ", isChecked=" + isChecked +
                ", endLng='" + endLng + '\'' +
                ", endLat='" + endLat + '\'' +
                '}';
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ConsigneesListDataBean> CREATOR = new Creator<ConsigneesListDataBean>() {
        @Override
        public ConsigneesListDataBean createFromParcel(Parcel in) {
            return new ConsigneesListDataBean(in);
        }

        @Override
        public ConsigneesListDataBean[] newArray(int size) {
            return new ConsigneesListDataBean[size];
        }
    };

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * This overload takes a boolean and sets isChecked, not the int checked field; a call such as
     * setChecked(1) goes to the other overload instead.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEndLinkmanNo() {
        return endLinkmanNo;
    }

    public void setEndLinkmanNo(String endLinkmanNo) {
        this.endLinkmanNo = endLinkmanNo;
    }

    public String getEndLinkman() {
        return endLinkman;
    }

    public void setEndLinkman(String endLinkman) {
        this.endLinkman = endLinkman;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public void setEndPhone(String endPhone) {
        this.endPhone = endPhone;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAddressRemark() {
        return endAddressRemark;
    }

    public void setEndAddressRemark(String endAddressRemark) {
        this.endAddressRemark = endAddressRemark;
    }

    public String getDeliveryEnd() {
        return deliveryEnd;
    }

    public void setDeliveryEnd(String deliveryEnd) {
        this.deliveryEnd = deliveryEnd;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(clientId);
        parcel.writeString(endLinkmanNo);
        parcel.writeString(endLinkman);
        parcel.writeString(endPhone);
        parcel.writeString(endAddress);
        parcel.writeString(endAddressRemark);
        parcel.writeString(deliveryEnd);
        parcel.writeString(companyId);
        parcel.writeString(operate);
        // Written as a byte because the constructor reads this position with readByte, so the two
        // calls must match.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
        parcel.writeString(endLng);
        parcel.writeString(endLat);
        parcel.writeInt(checked);
    }
}
