/*
 * Lists image paths as thumbnails followed by one add tile, and sends tap events on a thumbnail,
 * its delete button, or the tile to AddPhotoListener along with the position. getItemCount
 * reserves one slot past the list for the tile, getItemViewType marks that slot as the footer, and
 * onCreateViewHolder inflates the matching layout. The tile hides once nine images are present,
 * which caps how many can be added here. The caller must call setAddPhotoListener before any tap
 * and notify the adapter after setList.
 */
package com.wj.ps.home.abnormalreporting.adapter;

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

/**
 * 图片适配器
 */
public class AbnormalReportingPhotoAdapter extends RecyclerView.Adapter {

    /**
     * Image paths, each loaded after the server prefix; the caller owns the list.
     */
    ArrayList<String> list = new ArrayList<>();

    Context context;

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * One extra slot for the add tile, always placed after the last image.
     */
    private static final int FOOT_COUNT = 1;

    public AbnormalReportingPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_abnormalreportingphoto, parent, false);
            return new AbnormalReportingPhotoAdapter.MyHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_footphoto_image, parent, false);
            return new AbnormalReportingPhotoAdapter.FootHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolder) {

            MyHolder myHolder = (MyHolder) holder;

            String imageUrl = list.get(position);

            // Every image row shows a delete button, and a tap reports the position this row was
            // bound at.
            myHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAddPhotoListener.onDeetePhoto(position);
                }
            });

            // The load address is Config.server's result joined directly with the stored path,
            // with no separator added here.
            Glide.with(context).load(Config.server("http://oss-bucket.example/") + imageUrl).into(myHolder.mImagePhoto);

            myHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAddPhotoListener.onPreview(position);
                }
            });
        } else {

            FootHolder footHolder = (FootHolder) holder;

            // With 8 images the count is 9 and the tile at position 8 is visible; after the ninth
            // the count is 10 and the tile at position 9 is hidden.
            if (list.size() >= 9) {
                footHolder.mImagePhoto.setVisibility(View.GONE);
            } else {
                footHolder.mImagePhoto.setVisibility(View.VISIBLE);
            }

            footHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position equals list.size() here, so it is the index a new image would take.
                    mAddPhotoListener.onAddPhoto(position);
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
        // Only the slot at list.size() is the footer; all earlier slots are content rows.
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

        void onAddPhoto(int position);

        void onPreview(int position);

        void onDeetePhoto(int position);
    }
}
