/*
 * Shows a non-cancelable ranking dialog that fills 80% of the screen width and 70% or 75% of its
 * height. It holds a month title, a vertical list of the bean's assessment entries and a QR code
 * image. The builder and dialog are created once per instance and reused, so later calls re-show
 * the same dialog with a new content view. The button renders the layout container to a bitmap and
 * passes it to the callback, while the close icon only dismisses.
 */
package com.wj.ps.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bertsir.zbar.utils.QRUtils;

import com.wj.ps.R;
import com.wj.ps.bean.IntegralDataBean;
import com.wj.ps.home.adapter.PointRankingAdapter;
import com.wj.ps.utils.ScreenClippingUtils;

import java.util.ArrayList;

/**
 * 积分排行榜工具类
 */
public class PointRankingDialogUtils {

    /**
     * Null until the first setDialog call; once it is set, later calls reuse mBottomDialog instead
     * of creating another dialog.
     */
    private AlertDialog.Builder builder = null;
    private AlertDialog mBottomDialog = null;
    private int width;
    private int height;

    public void setDialog(Activity context, IntegralDataBean integralDataBean, DialogNewYesInterface<Bitmap> mInterface){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pointranking,null);
        // The cast truncates, so a 1080 px wide screen gives 864.
        width = (int) (DialogUtils.getScreenWidth(context)*0.8);
        int screenHeight = DialogUtils.getScreenHeight(context);
        // The test uses the real display height from getScreenHeight below, but the percentage is
        // applied to the DialogUtils height. A real height above 1900 px takes 70%, anything else
        // takes 75%, e.g. 0.75 of 1800 gives 1350.
        if (getScreenHeight(context)>1900){
            height = (int) (screenHeight*0.7);
        }else {
            height = (int) (screenHeight*0.75);
        }

        if (builder == null){
            builder = new AlertDialog.Builder(context);
            mBottomDialog = builder.create();
        }
        // The content view and size are applied after show, so they replace what the AlertDialog
        // installs when it is first shown.
        mBottomDialog.show();
        mBottomDialog.getWindow().setContentView(view);
        mBottomDialog.setCanceledOnTouchOutside(false);
        mBottomDialog.setCancelable(false);
        DialogUtils.setDialogWindow(width,height,mBottomDialog);


        LinearLayout mLayout = view.findViewById(R.id.mLayout);
        RecyclerView mRecyclerview = view.findViewById(R.id.mRecyclerView);
        TextView mTitleText = view.findViewById(R.id.mTitle);
        TextView mButton = view.findViewById(R.id.mButton);
        ImageView mCancelImage = view.findViewById(R.id.mCancel);

        ImageView ewmImageView = view.findViewById(R.id.mEWM);
        Bitmap bitmapEWM = QRUtils.getInstance().createQRCodeAddLogo("http://app-host.example/h5/download.html", BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        ewmImageView.setImageBitmap(bitmapEWM);

        mTitleText.setText(integralDataBean.getLastMonth()+"月积分排行榜");

        final PointRankingAdapter mAdapter = new PointRankingAdapter(context);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setAdapter(mAdapter);

        mAdapter.setList((ArrayList) integralDataBean.getDriverAssessList());
        mAdapter.notifyDataSetChanged();

        mCancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only mLayout is captured, not the whole dialog view, so the image holds just
                // that container's content; the dialog stays open after the callback.
                Bitmap bitmap = ScreenClippingUtils.getViewBitmap(mLayout);
                mInterface.onConfirm(bitmap);
            }
        });
    }

    /**
     * Returns the display height in pixels. On API 17 and later getRealSize includes system
     * decoration areas such as the navigation bar; older versions fall back to getSize, which
     * leaves them out.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

}
