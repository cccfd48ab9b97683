/*
 * Callback that passes an action code, its item and the item's list position to a handler.
 */
package com.wj.ps.common.listener;

public interface OnActionListenerPos<T> {
    enum Action {
        View, Ed, confirm,Delivery,Receipt,BaiDu,Handover,Cannel_Handover,Select,Zxing,Look,Call
    }

    void onAction(Action actionCode, T info,int pos);
}
