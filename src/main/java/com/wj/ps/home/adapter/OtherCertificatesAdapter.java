/*
 * Shows a list of certificate images in a RecyclerView, each with an optional status badge over
 * it. The caller supplies the data through setList and a click callback through
 * setAdapterInterface. onBindViewHolder reads the item at the bound position, loads its image with
 * Glide and picks a badge from its status code. A tap on the image hands that item back through
 * the callback, and both the list and the callback are replaceable fields read at bind and click
 * time.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.OtherCertBean;
import com.wj.ps.home.AdapterInterface;

import java.util.ArrayList;

public class OtherCertificatesAdapter extends RecyclerView.Adapter<OtherCertificatesAdapter.MyViewHolder> {
    Context context;
    ArrayList<OtherCertBean> list = new ArrayList<>();

    public OtherCertificatesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list reference, so the caller must refresh the adapter afterwards for the
     * RecyclerView to show the new items.
     */
    public void setList(ArrayList<OtherCertBean> list) {
        this.list = list;
    }

    public AdapterInterface<OtherCertBean> mAdapterInterface;

    public void setAdapterInterface(AdapterInterface<OtherCertBean> mAdapterInterface) {
        this.mAdapterInterface = mAdapterInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_othercertificates, parent, false);
        return new OtherCertificatesAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        if (!StringUtils.isEmpty(list.get(position).getImgUrl())) {
            String imgUrl = list.get(position).getImgUrl();
            // Absolute URLs are loaded as they are, and anything else is appended to the base
            // returned by Config.server; in both cases the same drawable serves as placeholder and
            // error image.
            if (imgUrl.startsWith("https://") || imgUrl.startsWith("http://")) {
                Glide.with(context).load(imgUrl).placeholder(context.getResources().getDrawable(R.mipmap.image_jkz)).error(context.getResources().getDrawable(R.mipmap.image_jkz)).into(holder.mImageIdPositive);
            } else {
                // relative paths are resolved against the image host
                Glide.with(context).load(Config.server("http://images.example/") + list.get(position).getImgUrl()).placeholder(context.getResources().getDrawable(R.mipmap.image_jkz)).error(context.getResources().getDrawable(R.mipmap.image_jkz)).into(holder.mImageIdPositive);
            }
        } else {
            // Holders are recycled, so clearing cancels any Glide load still pending from the item
            // this view showed before; that load could otherwise overwrite the placeholder set
            // next.
            Glide.with(context).clear(holder.mImageIdPositive);
            holder.mImageIdPositive.setImageResource(R.mipmap.image_jkz);
        }

        // Statuses 999, -1 and -2 each get their own badge, and every other value hides the badge,
        // which also removes one left over from a recycled row.
        if (list.get(position).getImgStatus() == 999) {
            holder.mImageView1.setVisibility(View.VISIBLE);
            holder.mImageView1.setImageResource(R.mipmap.image_shtg);
        } else if (list.get(position).getImgStatus() == -1) {
            holder.mImageView1.setVisibility(View.VISIBLE);
            holder.mImageView1.setImageResource(R.mipmap.image_shbh);
        } else if (list.get(position).getImgStatus() == -2) {
            holder.mImageView1.setVisibility(View.VISIBLE);
            holder.mImageView1.setImageResource(R.mipmap.image_shgq);
        } else {
            holder.mImageView1.setVisibility(View.GONE);
        }

        holder.mImageIdPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mAdapterInterface is called without a check, so it must be set before the first
                // tap.
                mAdapterInterface.onItemClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setList(null), which then reports an empty list.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageIdPositive;
        ImageView mImageView1;

        public MyViewHolder(@NonNull View view) {
            super(view);
            mImageIdPositive = view.findViewById(R.id.mImage_IdPositive);
            mImageView1 = view.findViewById(R.id.mImageView1);
        }
    }
}
