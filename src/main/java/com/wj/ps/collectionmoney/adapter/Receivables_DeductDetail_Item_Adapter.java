/*
 * Shows a list of image URLs as thumbnails and opens a full-screen pager viewer when one is
 * tapped. The caller passes the width used to size each thumbnail and must call setList before
 * items can appear. Each bind reads one URL by position. The click handler passes the whole list
 * and the tapped position to the pager.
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

public class Receivables_DeductDetail_Item_Adapter extends RecyclerView.Adapter<Receivables_DeductDetail_Item_Adapter.MyViewHolder> {

    private Context context;
    private int width;
    /**
     * Stored by reference, so the pager receives the same list the adapter shows.
     */
    private ArrayList<String> list;

    public Receivables_DeductDetail_Item_Adapter(Context context,int width) {
        this.context = context;
        this.width=width;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_receivables_deductdetail_item,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Adds a query asking the image server for a copy bounded to a quarter of the width. For
        // example, width 1080 gives h_270,w_270.
        String path=list.get(position)+"?x-oss-process=image/resize,m_lfit,h_"+(width/4)+",w_"+(width/4);
        // Glide then sizes the decoded image to 300x300 pixels, whatever size the server returns.
        Glide.with(context).load(path).override(300, 300).into(holder.mImage);

        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer opens at the tapped item. The position is captured as final at bind
                // time.
                PictureConfig pictureConfig=new PictureConfig.Builder()
                        .setListData(list)//图片数据List<String> list
                        .setPosition(position)//图片下标（从第几张图片开始）
                        .setDownloadPath("pictureviewer")//图片下载文件夹地址
                        .setIsShowNumber(true)//是否显示数字下标
                        .needDownload(false)//是否开启下载图片功能
                        .setPlacrHolder(R.mipmap.icon)//占位图Id
                        .build();
                ImagePagerActivity.startActivity(context,pictureConfig);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero items until setList is called, so no row is bound before the list exists.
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
