package com.wj.ps.bean;

import java.io.Serializable;

/**
 * A label offered for an order; checked is 1 when it is preselected.
 */
public class TagListBean implements Serializable {
    private int itemId;
    private String itemName;
    private int checked;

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
}
