/*
 * Callback that AppDialog calls with 1 after next and 0 after cancel.
 */
package com.wj.ps.common.view;

public interface ActionChangedListener {
    void onActionChanged(int action);
}
