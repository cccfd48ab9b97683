package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.bumptech.glide.Glide;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.ImageBean;

import java.util.ArrayList;

/**
 * The customer receipt photos of the sign page, each with its capture time and address, followed
 * by one add tile while fewer than 8 photos are attached. Taps are reported to the
 * AddPhotoListener: add, preview or delete (by position).
 */
public class CustomerReceipy_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int MAX_PHOTOS = 8;

    private Context context;
    private ArrayList<ImageBean> list;
    private AddPhotoListener mAddPhotoListener;

    public CustomerReceipy_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself; the caller notifies after changing it.
     */
    public void setList(ArrayList<ImageBean> list) {
        this.list = list;
    }

    public void setAddPhotoListener(AddPhotoListener addPhotoListener) {
        this.mAddPhotoListener = addPhotoListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_adddeduction_new_image, parent, false);
            return new MyViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_footphoto, parent, false);
            return new FootHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            ImageBean bean = list.get(position);
            myHolder.mPhotoDelete.setVisibility(StringUtils.isEmpty(bean.alyimageUrl) ? View.GONE : View.VISIBLE);
            Glide.with(context).load(Config.server("http://photos.example/") + bean.alyimageUrl).into(myHolder.mImagePhoto);
            myHolder.mTime.setText(StringUtils.isEmpty(bean.date) ? "" : bean.date);
            myHolder.mAddress.setText(StringUtils.isEmpty(bean.address) ? "" : bean.address);
            myHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddPhotoListener != null) {
                        mAddPhotoListener.onDeetePhoto(position);
                    }
                }
            });
            myHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddPhotoListener != null) {
                        mAddPhotoListener.onPreview(position);
                    }
                }
            });
        } else {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.mImagePhoto.setVisibility(list.size() >= MAX_PHOTOS ? View.GONE : View.VISIBLE);
            footHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddPhotoListener != null) {
                        mAddPhotoListener.onAddPhoto();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_FOOTER : TYPE_CONTENT;
    }

    public interface AddPhotoListener {
        void onAddPhoto();

        void onDeetePhoto(int position);

        void onPreview(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImagePhoto;
        private final ImageView mPhotoDelete;
        private final TextView mTime;
        private final TextView mAddress;

        MyViewHolder(View itemView) {
            super(itemView);
            mImagePhoto = itemView.findViewById(R.id.mContentPhoto);
            mPhotoDelete = itemView.findViewById(R.id.mPhotoDelete);
            mTime = itemView.findViewById(R.id.mTime);
            mAddress = itemView.findViewById(R.id.mAddress);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private final ImageView mImagePhoto;

        FootHolder(View itemView) {
            super(itemView);
            mImagePhoto = itemView.findViewById(R.id.mFootPhoto);
        }
    }
}
