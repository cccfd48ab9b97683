/*
 * Shows a grid of photo entries followed by one footer tile for adding another photo, and sends
 * taps on either to an AddPhotoListener. Each entry's bitmap is decoded from its file path,
 * compressed, oriented, then stamped with address, data, time and plate text before display.
 * setList and setAddPhotoListener must both be called before rows are bound or tapped, because
 * binding reads the list and clicks call the listener directly.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.supplementorder.ReportingAnomaliesDataBean;
import com.wj.ps.utils.ImagePhotoUtil;

import java.util.ArrayList;

public class ReportingAnomaliesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Receives every click. It is not null-checked, so it must be set before any tile is tapped.
     */
    public AddPhotoListener mAddPhotoListener;
    private int width;
    private ArrayList<ReportingAnomaliesDataBean> list;

    private static final int TYPE_CONTENT = 1;

    private static final int TYPE_FOOTER = 2;//底部代表

    /**
     * Added to the list size in getItemCount so the footer always follows the last entry.
     */
    private static final int FOOT_COUNT = 1;//底部布局数量

    public ReportingAnomaliesAdapter(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    /**
     * Stores the reference and does not notify the RecyclerView, so the caller must trigger a
     * refresh after changing it.
     */
    public void setList(ArrayList<ReportingAnomaliesDataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the position just past the list gets the
        // footer layout.
        if (viewType == TYPE_CONTENT) {//内容布局
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_reportinganomalies, parent, false);
            return new MyViewHolder(view);
        } else {//底部布局
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_footphoto, parent, false);
            return new FootHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder holder1 = (MyViewHolder) holder;
            // The delete button only appears when the entry has a photo path.
            if (StringUtils.isEmpty(list.get(position).getPath())) {//没有图片时候隐藏删除
                holder1.mPhotoDelete.setVisibility(View.GONE);
            } else {//有图片的时候显示删除
                holder1.mPhotoDelete.setVisibility(View.VISIBLE);
            }

            // The callback gets the position captured at bind time, which can be stale if items
            // move without a rebind.
            holder1.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddPhotoListener.onDeetePhoto(position);
                }
            });//初始化点击监听

            String address = list.get(position).getAddress();//地址
            String data = list.get(position).getData();
            String time = list.get(position).getTime();//发现时间
            String platenumber = list.get(position).getPlatenumber();//车牌号
            // Decoding happens on every bind, on the main thread, directly from the stored path.
            Bitmap bitmap = BitmapFactory.decodeFile(list.get(position).getPath());

            // The bitmap is compressed first, then rotated using the orientation read from the
            // same file path.
            Bitmap imagCcompress = ImagePhotoUtil.ImgUpdateDirection(ImagePhotoUtil.getImagCcompress(bitmap), list.get(position).getPath());//原图压缩
            Bitmap bitmapText54;

            // Four text lines are stacked, each drawn onto the previous result at x 10 and y 10,
            // 30, 50, 70, so the lines sit 20 apart. Empty values still draw an empty string,
            // which keeps the chain of bitmaps unbroken.
            if (StringUtils.isEmpty(address)) {
                bitmapText54  = ImagePhotoUtil.drawTextToLeftBottom(context, imagCcompress, "", 15, context.getResources().getColor(R.color.white), 10, 10);
            } else {
                bitmapText54  = ImagePhotoUtil.drawTextToLeftBottom(context, imagCcompress , address, 15, context.getResources().getColor(R.color.white), 10, 10);
            }

            Bitmap bitmapText64;

            if (StringUtils.isEmpty(data)) {
                bitmapText64  = ImagePhotoUtil.drawTextToLeftBottom(context, bitmapText54, "", 15, context.getResources().getColor(R.color.white), 10, 30);
            } else {
                bitmapText64  = ImagePhotoUtil.drawTextToLeftBottom(context, bitmapText54, data, 15, context.getResources().getColor(R.color.white), 10, 30);
            }

            Bitmap bitmapText74;

            if (StringUtils.isEmpty(time)) {
                bitmapText74  = ImagePhotoUtil.drawTextToLeftBottom(context, bitmapText64, "", 15, context.getResources().getColor(R.color.white), 10, 50);
            } else {
                bitmapText74  = ImagePhotoUtil.drawTextToLeftBottom(context, bitmapText64, time, 15, context.getResources().getColor(R.color.white), 10, 50);

            }

            Bitmap bitmapText84;


            if (StringUtils.isEmpty(platenumber)) {
                // The plate number uses size 20 instead of 15, so it stands out from the other
                // three lines.
                bitmapText84  = ImagePhotoUtil.drawTextToLeftBottom(context, bitmapText74, "", 20, context.getResources().getColor(R.color.white), 10, 70);
            } else {
                bitmapText84  = ImagePhotoUtil.drawTextToLeftBottom(context, bitmapText74, platenumber, 20, context.getResources().getColor(R.color.white), 10, 70);
            }

            holder1.mImagePhoto.setImageBitmap(bitmapText84);//显示图片
            holder1.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bean itself along with its position, so the listener does not
                    // need its own copy of the list.
                    mAddPhotoListener.onPhotoListener(list.get(position), position);
                }
            });//点击监听

        } else {
            FootHolder holder1 = (FootHolder) holder;

            // The footer hides once two entries exist. For example, with a list of 2 there are 3
            // items and the footer at position 2 is gone.
            if (list.size() >= 2) {//满2张图隐藏
                holder1.mImagePhoto.setVisibility(View.GONE);
            } else {
                holder1.mImagePhoto.setVisibility(View.VISIBLE);

            }

            holder1.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddPhotoListener.onAddPhoto();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index list.size(), one past the last entry. For example, with one
        // photo, position 1 is the footer.
        if (position == list.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImagePhoto;//图片
        private final ImageView mPhotoDelete;//删除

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
     * Callbacks for the footer tap, a photo tap and a delete tap, in that order. The spelling
     * onDeetePhoto must match in implementers.
     */
    public interface AddPhotoListener {
        void onAddPhoto();

        void onPhotoListener(ReportingAnomaliesDataBean bean, int position);

        void onDeetePhoto(int position);
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the footer. An empty list shows only the footer.
        return list == null ? 0 : list.size() + FOOT_COUNT;
    }

    public void setAddPhotoListener(AddPhotoListener addPhotoListener) {
        mAddPhotoListener = addPhotoListener;
    }

}
