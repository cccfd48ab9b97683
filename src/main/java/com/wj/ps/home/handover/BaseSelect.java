package com.wj.ps.home.handover;

import java.io.Serializable;

/**
 * A row of the selection lists (drivers, stores, contacts, basket types, cars). Subclasses say
 * which id identifies the row and what the left and right texts are; the check state lives here.
 */
public abstract class BaseSelect implements Serializable {

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public abstract int getIds();

    public abstract String getLeftStr();

    public abstract String getRightStr();
}
