/*
 * Shows a list of photo path strings as image cells followed by one trailing footer cell for
 * adding a photo. The list given through setList decides the item count, and the view type of each
 * position depends on whether it falls past the last path. Delete taps on a photo and taps on the
 * footer are both passed to the AddPhotoListener given through setAddPhotoListener, so that
 * listener is expected to be set before the cells are tapped. The footer hides itself once four or
 * more photos are shown.
 */
package com.wj.ps.daohang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wj.ps.Config;
import com.wj.ps.R;

import java.util.ArrayList;

public class VehicleFaultChargingAdapter extends RecyclerView.Adapter {

    /**
     * Paths appended to the base address from Config.server when loading each image; replaced as a
     * whole by setList.
     */
    private ArrayList<String> list = new ArrayList<>();
    private Context context;
    private static final int FOOT_COUNT = 1;    //底部view个数
    private static final int TYPE_CONTENT = 1; //内容
    private static final int TYPE_FOOTER = 2; //底部
    public AddPhotoListener mAddPhotoListener;

    public VehicleFaultChargingAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_CONTENT gets the footer layout, so only the two declared
        // types are expected here.
        if (viewType == TYPE_CONTENT) {
            //内容
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_vehiclefaultcharging, parent, false);
            return new MyViewHolder(view);
        } else {
            //底部
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_footphotoveh, parent, false);
            return new FootHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            final MyViewHolder holder1 = (MyViewHolder) holder;
            // The position captured here is the bind-time index, which is what onDeetePhoto
            // receives when the delete icon is tapped.
            holder1.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAddPhotoListener.onDeetePhoto(position);
                }
            });

            // The image address is the Config.server result with this path string appended.
            Glide.with(context).load(Config.server("http://photo-store.example/")+list.get(position)).into(holder1.mImagePhoto);

        } else {
            final FootHolder holder1 = (FootHolder) holder;
            // Caps the add button at four photos: with 3 paths it stays visible, and with 4 or
            // more it is gone.
            if (list.size() >= 4) {
                holder1.mImagePhoto.setVisibility(View.GONE);
            } else {
                holder1.mImagePhoto.setVisibility(View.VISIBLE);

            }
            holder1.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mAddPhotoListener.onAddPhoto();

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // One footer is added after the photos, so 3 paths give 4 items. A null list gives 0 items
        // and no footer.
        return list == null ? 0 : list.size() + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {

        // The footer sits at index list.size(). With 3 paths, positions 0 to 2 are photos and
        // position 3 is the footer.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }


    }

    public void setAddPhotoListener(AddPhotoListener listener) {
        this.mAddPhotoListener = listener;
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private final ImageView mImagePhoto;

        public FootHolder(View view) {
            super(view);
            mImagePhoto = view.findViewById(R.id.mFootPhoto);
        }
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

    /**
     * Callbacks the host supplies to add a photo or to remove the photo at a given adapter
     * position.
     */
    public interface AddPhotoListener {
        /**
         * 添加照片
         */
        void onAddPhoto();

        /**
         * 删除照片
         */
        void onDeetePhoto(int position);
    }
}
