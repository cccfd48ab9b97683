package com.wj.ps;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.WelvaNix.Library.Common.SizeFactory;
import com.bumptech.glide.Glide;
import com.wj.ps.bean.ImageBean;

import java.util.List;

/**
 * Grid of picked images. The list ends with a placeholder (status -1) shown as the "add" tile;
 * once maxNum real images are in the list the placeholder is no longer shown. Each real image
 * carries a delete mark that reports its position through DeleteImage.
 */
public class AddSignAdpter extends BaseAdapter {

    public interface DeleteImage {
        void deleteImage(int postion);
    }

    private final Context context;
    private final List<ImageBean> list;
    private final int maxNum;
    private DeleteImage deleteImage;

    public AddSignAdpter(Context context, List<ImageBean> list, int maxNum) {
        this.context = context;
        this.list = list;
        this.maxNum = maxNum;
    }

    public void setDeleteImage(DeleteImage deleteImage) {
        this.deleteImage = deleteImage;
    }

    @Override
    public int getCount() {
        if (list == null) return 0;
        return Math.min(list.size(), maxNum);
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            FrameLayout layout = new FrameLayout(context);
            int size = SizeFactory.dip2Px(context, 80);
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            holder = new ViewHolder();
            holder.image = new ImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(holder.image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.delete = new ImageView(context);
            holder.delete.setImageResource(android.R.drawable.ic_delete);
            int deleteSize = SizeFactory.dip2Px(context, 20);
            layout.addView(holder.delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
            convertView = layout;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageBean bean = list.get(position);
        if (bean.status == -1) {
            // A recycled cell may still be loading a photo; cancel it so the add tile keeps its mark.
            Glide.with(context).clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.GONE);
            holder.delete.setOnClickListener(null);
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(bean.imageUrl).into(holder.image);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteImage != null) {
                        deleteImage.deleteImage(position);
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        ImageView delete;
    }
}
