/*
 * Shows video entries from AliyunOssBean items as thumbnails followed by an add tile, and reports
 * preview, delete and add taps through AddPhotoListener. getItemCount adds one footer slot,
 * getItemViewType marks the slot at list.size() as the footer, and onCreateViewHolder reuses the
 * photo row and tile layouts for both kinds. Thumbnails come from a bitmap already held in each
 * bean, so binding does no loading. The add tile hides at four entries, and the add callback
 * carries no position.
 */
package com.wj.ps.home.abnormalreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.home.abnormalreporting.bean.AliyunOssBean;

import java.util.ArrayList;

/**
 * 视频处理适配器
 */
public class AbnormalReportingVideoAdapter extends RecyclerView.Adapter {

    /**
     * Entries whose imageUrl field is shown as the thumbnail; the caller owns and refreshes this
     * list.
     */
    ArrayList<AliyunOssBean> list = new ArrayList<>();

    Context context;

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int FOOT_COUNT = 1;

    public AbnormalReportingVideoAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<AliyunOssBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_abnormalreportingphoto, parent, false);
            return new AbnormalReportingVideoAdapter.MyHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_footphoto_image, parent, false);
            return new AbnormalReportingVideoAdapter.FootHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolder) {

            MyHolder myHolder = (MyHolder) holder;

            // Delete reports the position this row was bound at; removal and refresh are up to the
            // listener.
            myHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAddPhotoListener.onDeetePhoto(position);
                }
            });

            // imageUrl is passed to setImageBitmap, so the bean must already hold a decoded bitmap
            // for each entry.
            myHolder.mImagePhoto.setImageBitmap(list.get(position).imageUrl);

            myHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAddPhotoListener.onPreview(position);
                }
            });
        } else {

            FootHolder footHolder = (FootHolder) holder;

            // With 3 entries the tile at position 3 is shown; with 4 the count is 5 and the tile
            // at position 4 is hidden, capping the list at four through this tile.
            if (list.size() >= 4) {
                footHolder.mImagePhoto.setVisibility(View.GONE);
            } else {
                footHolder.mImagePhoto.setVisibility(View.VISIBLE);
            }

            footHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other callbacks this one passes no index; the listener decides
                    // where the new entry goes.
                    mAddPhotoListener.onAddPhoto();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size() + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot at list.size() is always the add tile; every other slot is a video row.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView mImagePhoto;
        private final ImageView mPhotoDelete;

        public MyHolder(@NonNull View view) {
            super(view);
            mImagePhoto = view.findViewById(R.id.mContentPhoto);
            mPhotoDelete = view.findViewById(R.id.mPhotoDelete);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {

        private final ImageView mImagePhoto;

        public FootHolder(@NonNull View view) {
            super(view);
            mImagePhoto = view.findViewById(R.id.mFootPhoto);
        }

    }

    public AddPhotoListener mAddPhotoListener;

    public void setAddPhotoListener(AddPhotoListener mAddPhotoListener) {
        this.mAddPhotoListener = mAddPhotoListener;
    }

    public interface AddPhotoListener {

        void onAddPhoto();

        void onPreview(int position);

        void onDeetePhoto(int position);
    }
}
