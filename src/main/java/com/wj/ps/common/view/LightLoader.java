package com.wj.ps.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.WelvaNix.Library.Common.SizeFactory;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 不可取消的loader: a small spinner dialog, shown at once, that only code can close.
 */
public class LightLoader extends MaterialDialog {

    private final Context context;

    public LightLoader(Context context) {
        super(new MaterialDialog.Builder(context)
                .progress(true, 0));
        this.context = context;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = SizeFactory.dip2Px(context, 128);
        getWindow().setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void dismiss() {
        // Once the owning activity is finishing, its window may already be detached.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException ignored) {
                // window already removed
            }
            return;
        }
        super.dismiss();
    }
}
