/*
 * Adapts a contact's end linkman and phone to BaseSelect, giving the name as the left string and
 * the phone as the right string.
 */
package com.wj.ps.bean;

import com.wj.ps.home.handover.BaseSelect;

public class LinkBean extends BaseSelect {

    private String endLinkman;
    private String endPhone;

    /**
     * Returns 0 for every instance, so ids cannot tell two contacts apart.
     */
    @Override
    public int getIds() {
        return 0;
    }

    @Override
    public String getLeftStr() {
        return getEndLinkman();
    }

    @Override
    public String getRightStr() {
        return getEndPhone();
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
}
