/*
 * Serializable value holder for one selectable option: an id, a display name, afterMethod text,
 * the selection flag that SuperFenceAdapter reads to colour its chip, and two sign-out fence
 * fields.
 */
package com.wj.ps.sign.adapter;

import java.io.Serializable;

public class SuperFenceBean implements Serializable {
    
    private int dictItemId;
    private String name;
    private String afterMethod;
    /**
     * Defaults to false; SuperFenceAdapter only reads it, so selection changes come from outside
     * the adapter.
     */
    private boolean isSelect;

    /**
     * Public field with no accessors, unlike the others.
     */
    public String signOutFenceType;
    private String signOutFenceOtherText;

    public String getSignOutFenceOtherText() {
        return signOutFenceOtherText;
    }

    public void setSignOutFenceOtherText(String signOutFenceOtherText) {
        this.signOutFenceOtherText = signOutFenceOtherText;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getDictItemId() {
        return dictItemId;
    }

    public void setDictItemId(int dictItemId) {
        this.dictItemId = dictItemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAfterMethod() {
        return afterMethod;
    }

    public void setAfterMethod(String afterMethod) {
        this.afterMethod = afterMethod;
    }
}
