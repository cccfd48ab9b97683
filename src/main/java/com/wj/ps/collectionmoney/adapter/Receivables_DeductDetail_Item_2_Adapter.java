/*
 * Shows a list of picture URLs as a grid of thumbnails, each requested through a resize query
 * sized to a quarter of width. Tapping a thumbnail opens a full-screen pager over the whole list,
 * starting at that picture.
 */
package com.wj.ps.collectionmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.wj.ps.R;

import java.util.ArrayList;

public class Receivables_DeductDetail_Item_2_Adapter extends RecyclerView.Adapter<Receivables_DeductDetail_Item_2_Adapter.MyViewHolder> {
    private Context context;
    private int width;
    private ArrayList<String> list;

    public Receivables_DeductDetail_Item_2_Adapter(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_receivables_deductdetail_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Appends a resize query whose height and width are both width / 4 under integer division;
        // for example, width 1080 requests h_270,w_270. The "?" assumes the stored URL has no
        // query string of its own.
        String url = list.get(position) + "?x-oss-process=image/resize,m_lfit,h_" + (width / 4) + ",w_" + (width / 4);
        // Glide is capped at 300×300 regardless of the size requested in the URL.
        Glide.with(context).load(url).override(300, 300).into(holder.mImage);

        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives the full list and the tapped position, shows the picture
                // number and has downloading turned off.
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(list)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(false)
                        .setPlacrHolder(R.mipmap.icon)
                        .build();
                ImagePagerActivity.startActivity(context, config);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no items, so binding before setList is harmless.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImage)
        ImageView mImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
