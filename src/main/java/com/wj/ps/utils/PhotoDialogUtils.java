package com.wj.ps.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wj.ps.R;
import com.wj.ps.utils.dialog.DialogUtils;

/**
 * Bottom dialog offering camera or album. The choice is passed to the PhotoClickListener set
 * after setDialog; the dialog closes on any choice.
 */
public class PhotoDialogUtils {

    public interface PhotoClickListener {
        void onPhotoCamera();

        void onPhotoAlbum();
    }

    private AlertDialog mBottomDialog;
    private PhotoClickListener mPhotoClickListener;

    /**
     * type names the asking screen (1: sign photos, 2: returned-frame photos); both get the same
     * dialog.
     */
    public void setDialog(Activity context, int type) {
        int dialogWidth = DialogUtils.getScreenWidth(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);
        TextView mPhotograph = dialogView.findViewById(R.id.mPhotograph);
        TextView mPhotoAlbum = dialogView.findViewById(R.id.mPhotoAlbum);
        TextView mCancel = dialogView.findViewById(R.id.mCancel);

        mBottomDialog = new AlertDialog.Builder(context).create();
        mBottomDialog.show();
        mBottomDialog.getWindow().setContentView(dialogView);
        DialogUtils.setBottomDialog(dialogWidth, mBottomDialog);

        mPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
                if (mPhotoClickListener != null) mPhotoClickListener.onPhotoCamera();
            }
        });
        mPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
                if (mPhotoClickListener != null) mPhotoClickListener.onPhotoAlbum();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
            }
        });
    }

    public void setPhotoClickListener(PhotoClickListener mPhotoClickListener) {
        this.mPhotoClickListener = mPhotoClickListener;
    }
}
