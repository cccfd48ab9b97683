/*
 * Shows sign-off photos in a RecyclerView, followed by one footer cell for adding another photo.
 * The owner sets a list and a photo limit. The adapter reports one more item than the list holds,
 * and getItemViewType marks the last position as the footer, which onCreateViewHolder inflates
 * from its own layout. Photo rows pass delete and preview taps to the AddPhotoListener, the footer
 * passes add taps to it, and the footer's add image hides once the list reaches the limit.
 */
package com.wj.ps.home.adapter.signadapter;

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

public class NormalSignPhotoAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT =1;
    private static final int  TYPE_FOOTER =2;
    private Context context;
    private ArrayList<ImageBean> list;
    /**
     * Exactly one footer follows the photos whenever a list has been set.
     */
    private static final int FOOT_COUNT = 1;
    /**
     * Maximum photo count. While it stays at the default 0, the add image is hidden even for an
     * empty list, because 0 >= 0.
     */
    private int photoNumber=0;

    public NormalSignPhotoAdapter(Context context) {
        this.context =context;
    }

    /**
     * Only stores the limit. The footer reads it on its next bind, so the caller refreshes the
     * adapter for a new limit to show.
     */
    public void setPhotoNumber(int photoNumber){
        this.photoNumber =photoNumber;

    }

    public void setList(ArrayList<ImageBean> list){
        this.list =list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the footer position reaches the else
        // branch.
        if(viewType==TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_adddeduction_new_image,parent,false);
            return new MyViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_footphoto,parent,false);
            return new FootHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class separates photo rows from the footer and matches the type chosen when
        // the holder was created.
        if (holder instanceof  MyViewHolder) {
            MyViewHolder viewHolder=(MyViewHolder) holder;
            ImageBean imageBean = list.get(position);
            //删除
            viewHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. The listener is called without a
                    // null check, so it must be set first.
                    mAddPhotoListener.onDeetePhoto(position);
                }
            });

            // Delete is offered only for a bean with a non-empty alyimageUrl.
            if (!StringUtils.isEmpty(imageBean.alyimageUrl)) {
                viewHolder.mPhotoDelete.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mPhotoDelete.setVisibility(View.GONE);
            }

            // Loads from the Config.server result joined with alyimageUrl.
            Glide.with(context)
                    .load(Config.server("http://photos.example/") + imageBean.alyimageUrl)
                    .into(viewHolder.mImagePhoto);
            viewHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddPhotoListener.onPreview(position);
                }
            });
        }
        else {
            FootHolder viewHolder=(FootHolder) holder;
            // For example, with photoNumber 3 and two photos, 2 < 3 shows the add image. After a
            // third photo is added and the adapter refreshed, 3 >= 3 hides it. list is non-null
            // here because the footer exists only when getItemCount counted it.
            if (list.size() >= photoNumber) {
                viewHolder.mImagePhoto.setVisibility(View.GONE);
            }else {
                viewHolder.mImagePhoto.setVisibility(View.VISIBLE);
            }
            viewHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddPhotoListener.onAddPhoto();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items, not even the footer, so getItemViewType and onBindViewHolder
        // never see a null list. With 2 photos the count is 3.
        return list == null ? 0 : list.size()+FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to list.size(), one past the last photo, is the footer. With 2
        // photos, positions 0 and 1 are content and 2 is the footer.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Caches the photo and delete views of a content row, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private final ImageView mImagePhoto;
        private final ImageView mPhotoDelete;
        private final TextView mTime;
        private final TextView mAddress;
        public MyViewHolder(View itemView) {
            super(itemView);
            mImagePhoto = itemView.findViewById(R.id.mContentPhoto);
            mPhotoDelete = itemView.findViewById(R.id.mPhotoDelete);
            mTime = itemView.findViewById(R.id.mTime);
            mAddress = itemView.findViewById(R.id.mAddress);
        }
    }

    /**
     * Holds the footer's add image, which bind shows or hides against photoNumber.
     */
    class FootHolder extends RecyclerView.ViewHolder{
        private final ImageView mImagePhoto ;
        public FootHolder(View itemView) {
            super(itemView);
            mImagePhoto = itemView.findViewById(R.id.mFootPhoto);
        }
    }


    /**
     * onAddPhoto carries no position because only the footer calls it, while the other two
     * callbacks get the bound photo position.
     */
    public interface AddPhotoListener {
        //添加照片
        void onAddPhoto();
        //删除
        void onDeetePhoto(int position);
        //预览
        void onPreview(int position);
    }

    public AddPhotoListener mAddPhotoListener;
    public void setAddPhotoListener(AddPhotoListener mAddPhotoListener) {
        this.mAddPhotoListener =mAddPhotoListener;
    }

}
