/*
 * Lists upload records in a RecyclerView, each with an upload time, a number, a license plate, an
 * audit status and an optional audit opinion. Each record also has left, right and back pictures
 * shown as thumbnails. Thumbnails load through the shared Universal Image Loader instance with
 * memory and disk caching. Tapping a thumbnail opens PictureActivity with that picture's plain
 * path and an index of 2. Data arrives through setUploadList, which only swaps the list reference
 * and leaves the refresh call to the caller.
 */
package com.wj.ps.income.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.R;
import com.wj.ps.bean.CarSticker.UploadHistoryDataBean;
import com.wj.ps.income.PictureActivity;

import java.util.ArrayList;

public class UploadHistoryAdapter extends RecyclerView.Adapter<UploadHistoryAdapter.UploadHistoryViewHolder> {
    private Context context;
    /**
     * Null until setUploadList runs; getItemCount treats null as zero rows, so no bind reads it
     * before then.
     */
    private ArrayList<UploadHistoryDataBean> mUploadList;

    public UploadHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setUploadList(ArrayList<UploadHistoryDataBean> uploadList) {
        this.mUploadList = uploadList;
    }

    @Override
    public UploadHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UploadHistoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_uploadhistory, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(UploadHistoryViewHolder uploadHistoryViewHolder, int i) {
        uploadHistoryViewHolder.mTime.setText(this.mUploadList.get(i).getUploadTime());
        uploadHistoryViewHolder.mDh.setText(this.mUploadList.get(i).getCarPasterNo());
        uploadHistoryViewHolder.mLicenseNumber.setText(this.mUploadList.get(i).getCarLicense());
        uploadHistoryViewHolder.mState.setText(this.mUploadList.get(i).getAuditStatusDesc());
        // Only an exact match with the approved-status text 审核通过 turns the status green. Every
        // other status text is shown in red.
        if (this.mUploadList.get(i).getAuditStatusDesc().equals("审核通过")) {
            uploadHistoryViewHolder.mState.setTextColor(this.context.getResources().getColor(R.color.green_1));
        } else {
            uploadHistoryViewHolder.mState.setTextColor(this.context.getResources().getColor(R.color.red_EB));
        }
        // With an empty opinion, the opinion row is hidden and its text is not updated, since the
        // row cannot be seen.
        if (StringUtils.isEmpty(this.mUploadList.get(i).getAuditOpinion())) {
            uploadHistoryViewHolder.mLinearLayout.setVisibility(View.GONE);
        } else {
            uploadHistoryViewHolder.mRemarks.setText(this.mUploadList.get(i).getAuditOpinion());
            uploadHistoryViewHolder.mLinearLayout.setVisibility(View.VISIBLE);
        }
        // The appended query asks the image store for a copy resized to fit within 100 by 100
        // pixels, so rows load small thumbnails. The tap handlers below pass the path without this
        // suffix, so the full picture opens.
        loadImage(this.mUploadList.get(i).getLeftPicturePath() + "?x-oss-process=image/resize,m_lfit,h_100,w_100", uploadHistoryViewHolder.mImage1);
        loadImage(this.mUploadList.get(i).getRightPicturePath() + "?x-oss-process=image/resize,m_lfit,h_100,w_100", uploadHistoryViewHolder.mImage2);
        loadImage(this.mUploadList.get(i).getBackPicturePath() + "?x-oss-process=image/resize,m_lfit,h_100,w_100", uploadHistoryViewHolder.mImage3);
        // Listeners are replaced on every bind. Each reads the path from the list at tap time
        // using the bound position i, so it opens whatever entry is at that index when tapped.
        uploadHistoryViewHolder.mImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UploadHistoryAdapter.this.context.startActivity(new Intent(UploadHistoryAdapter.this.context, PictureActivity.class).putExtra("imagePath", UploadHistoryAdapter.this.mUploadList.get(i).getLeftPicturePath()).putExtra("index", 2));
            }
        });
        uploadHistoryViewHolder.mImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UploadHistoryAdapter.this.context.startActivity(new Intent(UploadHistoryAdapter.this.context, PictureActivity.class).putExtra("imagePath", UploadHistoryAdapter.this.mUploadList.get(i).getRightPicturePath()).putExtra("index", 2));
            }
        });
        uploadHistoryViewHolder.mImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UploadHistoryAdapter.this.context.startActivity(new Intent(UploadHistoryAdapter.this.context, PictureActivity.class).putExtra("imagePath", UploadHistoryAdapter.this.mUploadList.get(i).getBackPicturePath()).putExtra("index", 2));
            }
        });
    }

    public void loadImage(String imageurl, ImageView iv) {
        // A new options object is built on each call. Caching in memory and on disk lets rows
        // scrolled back into view reuse thumbnails already fetched.
        ImageLoader.getInstance().displayImage(imageurl, iv, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build());
    }

    @Override
    public int getItemCount() {
        if (this.mUploadList == null) {
            return 0;
        }
        return this.mUploadList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Finds the nine child views once per inflated row, so each bind only sets values and
     * listeners.
     */
    class UploadHistoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView mDh;
        private final ImageView mImage1;
        private final ImageView mImage2;
        private final ImageView mImage3;
        private final LinearLayout mLinearLayout;
        private final TextView mLicenseNumber;
        private final TextView mRemarks;
        private final TextView mState;
        private final TextView mTime;

        public UploadHistoryViewHolder(View view) {
            super(view);
            this.mDh = view.findViewById(R.id.dh);
            this.mTime = view.findViewById(R.id.time);
            this.mState = view.findViewById(R.id.state);
            this.mRemarks = view.findViewById(R.id.Remarks);
            this.mImage1 = view.findViewById(R.id.image_1);
            this.mImage2 = view.findViewById(R.id.image_2);
            this.mImage3 = view.findViewById(R.id.image_3);
            this.mLinearLayout = view.findViewById(R.id.ll);
            this.mLicenseNumber = view.findViewById(R.id.mLicenseNumber);
        }
    }
}
