/*
 * Single-method callback that receives a confirmed value of type T from a dialog.
 */
package com.wj.ps.utils.dialog;

public interface DialogNewYesInterface<T> {

    public void onConfirm(T data);

}
