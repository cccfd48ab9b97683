/*
 * Shows uploaded images followed by one extra add tile, and reports taps back through
 * AddPhotoListener. getItemCount adds one slot to the list size, and getItemViewType gives that
 * last slot the footer type, so onCreateViewHolder inflates either an image row or the add tile.
 * The add tile hides as soon as one image is present, so this adapter offers adding only while the
 * list is empty. setList only stores the reference, so the caller must notify the adapter after
 * setting or changing the list.
 */
package com.wj.ps.home.abnormalreporting.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.bumptech.glide.Glide;
import com.wj.ps.Config;
import com.wj.ps.R;

import java.util.ArrayList;

/**
 * 图片适配器
 */
public class AbnormalReportingLabelAdapter extends RecyclerView.Adapter {

    /**
     * Holds image paths that are appended to the server prefix when loaded; replaced wholesale by
     * setList.
     */
    ArrayList<String> list = new ArrayList<>();

    Context context;

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * The single trailing add tile: with two images the count is 3, and position 2 is the footer.
     */
    private static final int FOOT_COUNT = 1;

    public AbnormalReportingLabelAdapter(Context context) {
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
            return new AbnormalReportingLabelAdapter.MyHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_footphoto_image, parent, false);
            return new AbnormalReportingLabelAdapter.FootHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolder) {

            MyHolder myHolder = (MyHolder) holder;

            String imageUrl = list.get(position);

            // An empty path gets no delete button, so that entry cannot be removed from this row.
            if (StringUtils.isEmpty(imageUrl)) {
                myHolder.mPhotoDelete.setVisibility(View.GONE);
            } else {
                myHolder.mPhotoDelete.setVisibility(View.VISIBLE);
            }

            myHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position this row was bound at; the listener removes the entry
                    // and refreshes the adapter itself.
                    mAddPhotoListener.onDeetePhoto(position);
                }
            });

            // Logs the path at error level on every bind.
            Log.e("回单__适配器", imageUrl);
            // The image is loaded from the value Config.server returns followed by the stored
            // path.
            Glide.with(context).load(Config.server("http://oss-bucket.example/") + imageUrl).into(myHolder.mImagePhoto);

            myHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAddPhotoListener.onPreview(position);
                }
            });
        } else {

            FootHolder footHolder = (FootHolder) holder;

            // With one or more images the tile is hidden, so a new image can be added only while
            // the list is empty.
            if (list.size() >= 1) {
                footHolder.mImagePhoto.setVisibility(View.GONE);
            } else {
                footHolder.mImagePhoto.setVisibility(View.VISIBLE);
            }

            footHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here position equals list.size(), the index a newly added image would take.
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
        // The footer sits at index list.size(); every smaller index is an image row.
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
