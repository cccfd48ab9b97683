/*
 * Drives a photo grid in which each entry of the bound image list becomes a thumbnail cell with a
 * delete badge, and one extra trailing cell serves as an add button. getItemCount reserves that
 * extra slot and getItemViewType assigns it to the index equal to the list size, so
 * onCreateViewHolder and onBindViewHolder split on the two holder kinds. Delete and add are handed
 * outward through AddPhotoListener, while tapping a thumbnail opens ImagePagerActivity over the
 * separate string list set by setPrefix. The listener must be set before any cell is tapped.
 */
package com.wj.ps.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.wj.ps.R;
import com.wj.ps.bean.FrameDataBean;

import java.util.ArrayList;

public class Photo_Adapter extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int FOOT_COUNT = 1;
    public AddPhotoListener mAddPhotoListener;
    private Context context;
    private ArrayList<FrameDataBean.ImageBean> list;
    private int width;
    /**
     * Image addresses handed to the full-screen viewer; the tapped cell's position is used as the
     * start index into it, so its order has to match list.
     */
    private ArrayList<String> listYL;
    private String imagesPrefix;

    public Photo_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the bound list without notifying RecyclerView, so the caller triggers a refresh
     * afterwards; null makes getItemCount report 0, which hides even the add cell.
     */
    public void setList(ArrayList<FrameDataBean.ImageBean> data) {
        this.list = data;
    }

    /**
     * Stores the list passed to the full-screen viewer on thumbnail taps; it plays no part in
     * building thumbnail URLs.
     */
    public void setPrefix(ArrayList<String> strings) {
        this.listYL = strings;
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // An entry with an empty image URL has nothing to remove, so its delete badge is
            // hidden; any non-empty URL shows it.
            if (StringUtils.isEmpty(list.get(position).getImageUrl())) {
                myHolder.mPhotoDelete.setVisibility(View.GONE);
            } else {
                myHolder.mPhotoDelete.setVisibility(View.VISIBLE);
            }


            // When idBd is 1, getImageUrl is loaded as it stands; any other value puts
            // getImagePrefix in front, e.g. prefix "p/" and url "a.jpg" load "p/a.jpg".
            int idBd = list.get(position).getIdBd();
            String url = "";
            if (idBd == 1) {
                url = list.get(position).getImageUrl();
            } else {
                url = list.get(position).getImagePrefix() + list.get(position).getImageUrl();
            }


            // Glide sizes the loaded image to 300x300 pixels so thumbnails stay small whatever the
            // source size.
            Glide.with(context).load(url).override(300, 300).into(myHolder.mImagePhoto);
            myHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bind-time position together with the entry's raw URL, without
                    // the prefix; removing the entry is up to the listener.
                    mAddPhotoListener.onDeetePhoto(position, list.get(position).getImageUrl());
                }
            });

            myHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureConfig.Builder builder = new PictureConfig.Builder().setListData(listYL) //图片数据List<String> list
                            .setPosition(position)//图片下标（从第position张图片开始浏览）
                            .setDownloadPath("pictureviewer")//图片下载文件夹的名字
                            .setIsShowNumber(true)//是否显示数字下标
                            .needDownload(false)//是否需要图片下载功能
                            .setPlacrHolder(R.mipmap.icon);//占位符;

                    PictureConfig config = builder.build();
                    //启动
                    ImagePagerActivity.startActivity(context, config);
                }
            });
        } else {
            FootHolder footHolder = (FootHolder) holder;
            // The add cell is hidden once eight or more photos are bound, e.g. with 8 entries
            // getItemCount is 9 and the footer at position 8 is bound but GONE; with 7 it stays
            // visible.
            if (list.size() >= 8) {
                footHolder.mImagePhoto.setVisibility(View.GONE);
            } else {
                footHolder.mImagePhoto.setVisibility(View.VISIBLE);
            }
            footHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddPhotoListener.onAddPhoto();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the add cell, so 3 photos give 4 rows.
        return list == null ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index, equal to list.size(), is the footer; this is reached only when
        // getItemCount is non-zero, so list is non-null here.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    public void setAddPhotoListener(AddPhotoListener mAddPhotoListener) {
        this.mAddPhotoListener = mAddPhotoListener;
    }

    public interface AddPhotoListener {
        void onAddPhoto();

        void onDeetePhoto(int position, String imageUrl);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImagePhoto;
        private final ImageView mPhotoDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImagePhoto = itemView.findViewById(R.id.mContentPhoto);
            mPhotoDelete = itemView.findViewById(R.id.mPhotoDelete);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private final ImageView mImagePhoto;

        public FootHolder(View itemView) {
            super(itemView);
            mImagePhoto = itemView.findViewById(R.id.mFootPhoto);
        }
    }
}
