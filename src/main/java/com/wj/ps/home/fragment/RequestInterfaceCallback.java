/*
 * Generic callback that hands over a result of type T together with a message string.
 */
package com.wj.ps.home.fragment;

public interface RequestInterfaceCallback<T> {
    void onCallback(T data, String msg);

}
