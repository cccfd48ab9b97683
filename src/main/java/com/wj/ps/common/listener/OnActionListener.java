/*
 * Callback that passes an action code and its related item to a handler.
 */
package com.wj.ps.common.listener;

public interface OnActionListener<T> {
    enum Action {
        View, Ed, confirm,Delivery,Receipt,BaiDu,Handover,Cannel_Handover,Select,Card,All,PAY,ShopSign
    }

    void onAction(Action actionCode, T info);
}
