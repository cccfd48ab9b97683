/*
 * Presents a return-basket type to BaseSelect code. getLeftStr gives the basket type name, getIds
 * gives its id and getRightStr gives an empty string, so a TypeBean can stand wherever a
 * BaseSelect is expected.
 */
package com.wj.ps.bean;

import com.wj.ps.home.handover.BaseSelect;

public class TypeBean extends BaseSelect {
    private int returnBasketTypeId;
    private String basketTypeName;

    public int getReturnBasketTypeId() {
        return returnBasketTypeId;
    }

    public void setReturnBasketTypeId(int returnBasketTypeId) {
        this.returnBasketTypeId = returnBasketTypeId;
    }

    public String getBasketTypeName() {
        return basketTypeName;
    }

    public void setBasketTypeName(String basketTypeName) {
        this.basketTypeName = basketTypeName;
    }

    @Override
    public String getLeftStr() {
        return getBasketTypeName();
    }

    @Override
    public int getIds() {
        return getReturnBasketTypeId();
    }

    /**
     * Returns an empty string, not null.
     */
    @Override
    public String getRightStr() {
        return "";
    }
}
