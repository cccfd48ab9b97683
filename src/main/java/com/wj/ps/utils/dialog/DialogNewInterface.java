/*
 * Callback for a dialog's positive and negative outcomes, each carrying a value of type T.
 */
package com.wj.ps.utils.dialog;

public interface DialogNewInterface<T> {

    public void onYes(T type);

    public void onNO(T type);

}
