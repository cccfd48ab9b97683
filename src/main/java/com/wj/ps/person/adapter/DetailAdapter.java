/*
 * Shows photos from a list of path or URL strings, loading each one with Glide into an item layout
 * whose delete icon is hidden here. setList replaces the list and refreshes the whole view at
 * once.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wj.ps.R;

import java.util.ArrayList;

/**
 * Description: 查看详情适配器
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.MyViewHolder> {

    /**
     * Stays null until setList is called, and getItemCount returns 0 in that case, so no bind
     * reads it.
     */
    private ArrayList<String> list;
    private Context context;

    public DetailAdapter(Context context){
        this.context = context;
    }

    public void setList(ArrayList<String> photoPath){
        this.list = photoPath;
        this.notifyDataSetChanged();
    }

    @Override
    public DetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_reportinganomalies, parent, false);
        return new DetailAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailAdapter.MyViewHolder holder, final int position) {

        // The item layout carries a delete icon, and hiding it on every bind keeps these photos
        // from offering deletion.
        holder.mPhotoDelete.setVisibility(View.GONE);

        // The placeholder shows until the image loads, and override(300, 300) makes Glide decode
        // the image at that pixel size instead of the view's size.
        Glide.with(context)
                .load(list.get(position))
                .placeholder(R.mipmap.icon)
                .override(300, 300)
                .into(holder.mImagePhoto);



    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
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
}
