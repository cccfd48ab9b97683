/*
 * Indeterminate progress dialog that shows itself on construction at 128 dp wide; back closes it,
 * but outside touches do not.
 */
package com.wj.ps.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.WelvaNix.Library.Common.SizeFactory;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 可取消的loader
 */
public class CancelableLightLoader extends MaterialDialog {

    private final Context context;

    public CancelableLightLoader(Context context) {
        super(new MaterialDialog.Builder(context)
                .progress(true, 0));
        this.context = context;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = SizeFactory.dip2Px(context, 128);
        getWindow().setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void dismiss() {
        // 仅在所属 Activity 未结束时关闭
        if (context != null && !((Activity) context).isFinishing()) {
            super.dismiss();
        }
    }
}
