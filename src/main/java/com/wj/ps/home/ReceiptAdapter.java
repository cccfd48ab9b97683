/*
 * Shows a list of local photo file paths, with one extra footer cell after the last photo for
 * adding another. Each photo cell has an image and a delete button, and the footer cell has an add
 * image. Taps on delete, image or footer go to the one listener registered through setPhoto.
 * setList must supply the paths; while the list is null the adapter reports zero items.
 */
package com.wj.ps.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.R;

import java.util.ArrayList;

public class ReceiptAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT = 1;
    private Context context;
    private ArrayList<String> list;
    private static final int TYPE_FOOTER = 2;
    //Footer multiple
    private static final int FOOT_COUNT =1;

    private onDeleteListener mListener;

    /**
     * Stores the caller's list itself and does not notify the RecyclerView, so the caller must
     * request a refresh after changing it.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public ReceiptAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_CONTENT gets the footer layout.
        if (viewType == TYPE_CONTENT) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.adapter_receipt, parent, false);
            return new MyViewHolder(contentView);
        } else {
            View footView = LayoutInflater.from(context).inflate(R.layout.adapter_footphotoitem, parent, false);
            return new FootHolder(footView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // A path that StringUtils reports as empty gets no delete button, though its image is
            // still requested.
            if(StringUtils.isEmpty(list.get(position))){
                myViewHolder.mPhotoDelete.setVisibility(View.GONE);
            }else{
                myViewHolder.mPhotoDelete.setVisibility(View.VISIBLE);
            }
            // setPhoto must be called before any click, because the click handlers call mListener
            // directly.
            myViewHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the cell is bound, so it is the list index at
                    // that time.
                    mListener.onDelete(position);
                }
            });

            myViewHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onEnlarge(position);
                }
            });
            ImageLoader.getInstance().displayImage("file://" + list.get(position), myViewHolder.mImagePhoto, DisplayImageOptions.createSimple());
        } else {
            FootHolder footHolder = (FootHolder) holder;
            // The footer hides its add button once 8 or more paths are listed: with 7 paths it
            // shows, with 8 it is gone.
            if (list.size() >= 8) {//Photo number
                footHolder.mImagePhoto.setVisibility(View.GONE);
            } else {
                footHolder.mImagePhoto.setVisibility(View.VISIBLE);
            }
            footHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAddPhoto();
                }
            });

        }

    }



    @Override
    public int getItemViewType(int position) {
        // The footer sits at index list.size(): with 3 paths, positions 0 to 2 are photos and
        // position 3 is the footer.
        if (position == list.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // One slot is added for the footer, so an empty list still shows just the add cell.
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * 数据存储到布局空间
     */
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

    /**
     * Registers the single listener for all three click callbacks, replacing any earlier one.
     */
    public void setPhoto(onDeleteListener listener) {
        this.mListener = listener;
    }

    /**
     * onDelete and onEnlarge receive a list index from a photo cell, and onAddPhoto fires from the
     * footer.
     */
    public interface onDeleteListener{
        void onDelete(int position);

        void onEnlarge(int position);

        void onAddPhoto();
    }
}
