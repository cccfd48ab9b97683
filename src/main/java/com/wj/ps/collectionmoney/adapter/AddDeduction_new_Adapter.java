/*
 * Shows image paths followed by one footer cell for adding a photo, and hides that footer once
 * four images are present. Content cells load their image with Glide, open a full-screen pager at
 * the tapped index and offer a delete button. Adding and deleting go through AddPhotoListener, so
 * the owner changes the list and refreshes the adapter. The footer always sits at index
 * list.size(), which getItemCount, getItemViewType and onBindViewHolder all rely on.
 */
package com.wj.ps.collectionmoney.adapter;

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

import java.util.ArrayList;

public class AddDeduction_new_Adapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> list;
    /**
     * Set through setAddPhotoListener; every add and delete tap calls it, so it has to be set
     * before cells can be tapped.
     */
    public AddPhotoListener mAddPhotoListener;

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public AddDeduction_new_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_adddeduction_new_image, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_footphoto, parent, false);
            return new FootHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder mHolder = (MyViewHolder) holder;
            // An entry that StringUtils.isEmpty treats as empty has nothing to remove, so its
            // delete button is hidden.
            if (StringUtils.isEmpty(list.get(position))) {
                mHolder.mPhotoDelete.setVisibility(View.GONE);
            } else {
                mHolder.mPhotoDelete.setVisibility(View.VISIBLE);
            }
            mHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the index is reported; removing the entry and refreshing the adapter
                    // are left to the listener.
                    mAddPhotoListener.onDeetePhoto(position);
                }
            });
            Glide.with(context).load(list.get(position)).into(mHolder.mImagePhoto);
            mHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer receives the whole list and the tapped index, so it opens on this
                    // picture and can page through the rest.
                    PictureConfig mConfig = new PictureConfig.Builder()
                            .setListData(list)//图片数据List<String> list
                            .setPosition(position)//图片下标（从第position张图片开始浏览）
                            .setDownloadPath("pictureviewer")//图片保存在SD卡的文件夹
                            .setIsShowNumber(true)
                            .needDownload(false)//是否开启下载图片功能
                            .setPlacrHolder(R.mipmap.icon)//占位符
                            .build();
                    ImagePagerActivity.startActivity(context, mConfig);
                }
            });
        } else {
            FootHolder mHolder = (FootHolder) holder;
            // Caps images at four: with 3 entries the footer shows, with 4 it is hidden, though it
            // still occupies the last position.
            if (list.size() >= 4) {
                mHolder.mImagePhoto.setVisibility(View.GONE);
            } else {
                mHolder.mImagePhoto.setVisibility(View.VISIBLE);
            }
            mHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAddPhotoListener.onAddPhoto();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the footer, e.g. 3 images give 4 items; a null list yields
        // no items at all, not even the footer.
        if (list == null) {
            return 0;
        } else {
            return list.size() + FOOT_COUNT;
        }
    }

    private static final int TYPE_CONTENT = 1;// 普通Item View,
    private static final int TYPE_FOOTER = 2; // 底部FootView
    private static final int FOOT_COUNT = 1;

    @Override
    public int getItemViewType(int i) {
        // Positions 0 to size-1 are images and position size is the footer; for 2 images,
        // positions 0 and 1 are content and 2 is the footer. This runs only with a non-null list,
        // since a null list gives zero items.
        if (i == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    public interface AddPhotoListener {
        void onAddPhoto();

        void onDeetePhoto(int Position);
    }

    public void setAddPhotoListener(AddPhotoListener listener) {
        this.mAddPhotoListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImagePhoto;
        private final ImageView mPhotoDelete;

        public MyViewHolder(View view) {
            super(view);
            mImagePhoto = view.findViewById(R.id.mContentPhoto);
            mPhotoDelete = view.findViewById(R.id.mPhotoDelete);
        }
    }


    class FootHolder extends RecyclerView.ViewHolder {

        private final ImageView mImagePhoto;

        public FootHolder(View view) {
            super(view);
            mImagePhoto = view.findViewById(R.id.mFootPhoto);
        }
    }
}
