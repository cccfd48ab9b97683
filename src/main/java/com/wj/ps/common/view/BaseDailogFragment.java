/*
 * DialogFragment base that keeps the soft keyboard hidden on resume and lazily creates one
 * progress loader, reusing it on later show and dismiss calls.
 */
package com.wj.ps.common.view;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class BaseDailogFragment extends DialogFragment {

    protected Dialog dialog;


    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 显示对话框
     */
    protected void showProgressDialog() {
        // The first call builds the loader through CommonUI; later calls only show it again if it
        // is hidden.
        if (dialog == null) {
            dialog = CommonUI.ShowProgressDialog(getContext(), "");
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 隐藏对话框
     */
    protected void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
