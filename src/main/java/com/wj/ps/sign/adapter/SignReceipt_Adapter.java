/*
 * Shows receipt photos, each with its capture time and address, followed by one add cell that
 * disappears once eight photos are present. The list is given to the constructor and read directly
 * by every bind, so the caller edits that same list and then notifies the adapter. Add, delete and
 * preview are each forwarded to AddPhotoListener, which must be set before any tap. The adapter
 * itself changes no data.
 */
package com.wj.ps.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.bumptech.glide.Glide;
import com.wj.ps.R;
import com.wj.ps.bean.ImageBean;

import java.util.ArrayList;

public class SignReceipt_Adapter extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int FOOT_COUNT = 1;
    public AddPhotoListener mAddPhotoListener;
    private Context context;
    private ArrayList<ImageBean> list;

    /**
     * Keeps the caller's list reference, so entries added by the listener appear after a notify
     * call.
     */
    public SignReceipt_Adapter(Context context, ArrayList<ImageBean> list) {
        this.context = context;
        this.list = list;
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
            // Delete is offered only for entries whose imageUrl is non-empty.
            if (StringUtils.isEmpty(list.get(position).imageUrl)) {
                myHolder.mPhotoDelete.setVisibility(View.GONE);
            } else {
                myHolder.mPhotoDelete.setVisibility(View.VISIBLE);
            }
            myHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddPhotoListener.onDeetePhoto(position);
                }
            });
            // imageUrl is loaded as given, with no prefix and no size override.
            Glide.with(context).load(list.get(position).imageUrl).into(myHolder.mImagePhoto);
            // A date or address that StringUtils.isEmpty judges empty is shown as "".
            myHolder.mTime.setText(StringUtils.isEmpty(list.get(position).date)
                    ? "" : list.get(position).date);
            myHolder.mAddress.setText(StringUtils.isEmpty(list.get(position).address)
                    ? "" : list.get(position).address);

            myHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preview is left to the listener, which receives only the position.
                    mAddPhotoListener.onPreview(position);
                }
            });
        } else {
            FootHolder footHolder = (FootHolder) holder;

            // Eight or more photos hide the add cell, so 8 photos give 9 rows whose last one shows
            // no add image.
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
        // List size plus the footer, or 0 when the list is null.
        return list == null ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Index list.size() is the footer, and every lower index is a photo.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    public void setAddPhotoListener(AddPhotoListener mAddPhotoListener) {
        this.mAddPhotoListener = mAddPhotoListener;
    }

    /**
     * Callbacks for the three actions; each position is the one captured when the cell was bound.
     */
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

        public MyViewHolder(View itemView) {
            super(itemView);
            mImagePhoto = itemView.findViewById(R.id.mContentPhoto);
            mPhotoDelete = itemView.findViewById(R.id.mPhotoDelete);
            mTime = itemView.findViewById(R.id.mTime);
            mAddress = itemView.findViewById(R.id.mAddress);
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
