/*
 * Shows a custom view in a dialog 300 wide (converted by SizeFactory.dip2Px) and wrap-content
 * high, which closes itself after a given number of milliseconds. The constructor builds, sizes
 * and shows the dialog at once, so callers only need to create it.
 */
package com.wj.ps.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.WelvaNix.Library.Common.SizeFactory;
import com.WelvaNix.Library.Utils.SimulatedDestroyActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wj.ps.common.BaseActivity;

public class ToastDialog extends MaterialDialog{

    public ToastDialog(@NonNull final Context context, View customView, int millis)
    {
        super(new Builder(context).customView(customView,false));
        //自定义布局大小
        ViewGroup.LayoutParams params = getWindow().getAttributes();
        params.width = SizeFactory.dip2Px(context,300);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);

        // The window type is set before show, since a window's type has to be in place before it
        // is added.
        getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);//Toast类型窗口

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        show();

        // Posted on the custom view, so the delay counts from show. For a BaseActivity context,
        // dismiss is skipped once the activity reports it is destroyed.
        customView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(context instanceof BaseActivity)
                {
                    if(!((SimulatedDestroyActivity)context).isDestroyed())
                        ToastDialog.this.dismiss();
                }else{
                    ToastDialog.this.dismiss();
                }
            }
        },millis);
    }
}
