package com.wj.ps.bean.supplementorder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label of an order being added. checked is the server's int flag (1 = preselected); isChecked
 * is the on-screen state. Parcelable, because the label lists travel between screens as
 * parcelable array-list extras.
 */
public class TagListDataBean implements Parcelable {

    private int itemId;
    private String itemName;
    private int checked;
    private boolean isChecked;

    public TagListDataBean() {
    }

    protected TagListDataBean(Parcel in) {
        itemId = in.readInt();
        itemName = in.readString();
        checked = in.readInt();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<TagListDataBean> CREATOR = new Creator<TagListDataBean>() {
        @Override
        public TagListDataBean createFromParcel(Parcel in) {
            return new TagListDataBean(in);
        }

        @Override
        public TagListDataBean[] newArray(int size) {
            return new TagListDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeString(itemName);
        dest.writeInt(checked);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
