/*
 * Shows a full-width bottom sheet that offers camera, album and cancel, and starts the EasyPhotos
 * camera or album picker from the given activity. One lazily created instance holds the dialog and
 * button fields. Results come back to that activity's onActivityResult under request code 10001
 * for the camera and 10002 for the album.
 */
package com.wj.ps.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.wj.ps.R;
import com.wj.ps.customview.GlideEngine;

/**
 * One shared instance, so each setDialog call replaces the dialog and view fields; each button
 * dismisses the dialog created by its own call.
 */
public class PhotoNewDialogUtils {

    private AlertDialog mBottomDialog = null;
    private AlertDialog.Builder builder = null;

    public PhotoClickListener mPhotoClickListener;

    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance, so at
     * most one object is created across threads.
     */
    private static volatile PhotoNewDialogUtils instance;

    /**
     * Creates the instance on first use and checks again inside the lock, so two threads that both
     * pass the first check still build only one instance.
     */
    public static PhotoNewDialogUtils getInstance() {
        if (instance == null) {
            synchronized (PhotoNewDialogUtils.class) {
                if (instance == null) {
                    instance = new PhotoNewDialogUtils();
                }
            }
        }
        return instance;
    }


    private TextView mPhotograph;
    private TextView mPhotoAlbum;

    /**
     * num caps how many pictures the album may return. An empty or null prompt leaves mIllustrate
     * at the visibility set in its layout.
     */
    public void setDialog(Activity context, int num, String prompt) {
        int screenWidth = DialogUtils.getScreenWidth(context);
        int dialogWidth = (int) (screenWidth * 1.0);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);

        mPhotograph = dialogView.findViewById(R.id.mPhotograph);
        mPhotoAlbum = dialogView.findViewById(R.id.mPhotoAlbum);
        TextView mCancel = dialogView.findViewById(R.id.mCancel);
        TextView mIllustrate = dialogView.findViewById(R.id.mIllustrate);

        builder = new AlertDialog.Builder(context);
        mBottomDialog = builder.create();
        final AlertDialog dialog = mBottomDialog;
        mBottomDialog.show();
        mBottomDialog.getWindow().setContentView(dialogView);
        DialogUtils.setBottomDialog(dialogWidth, mBottomDialog);

        if (!StringUtils.isEmpty(prompt)) {
            mIllustrate.setVisibility(View.VISIBLE);
            mIllustrate.setText(prompt);
        }


        mPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the sheet before launching the camera, so it is not left on screen
                // behind the capture activity.
                dialog.dismiss();
                EasyPhotos.createCamera(context, true).setFileProviderAuthority("com.wj.ps.fileprovider")
                        .start(10001);
            }
        });

        mPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                EasyPhotos.createAlbum(context, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .setCount(num)
                        .setPuzzleMenu(false)
                        .start(10002);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    public void setPhotoClickListener(PhotoClickListener mPhotoClickListener) {
        this.mPhotoClickListener = mPhotoClickListener;
    }

    public interface PhotoClickListener {
        void onPhotoCamera();

        void onPhotoAlbum();

    }
}
