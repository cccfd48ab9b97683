/*
 * Shows captured photos in a RecyclerView followed by one extra add-photo cell. For each photo,
 * onBindViewHolder decodes the file at the item's path, passes it through ImagePhotoUtil to
 * compress and reorient it, and stamps the address, date, time and plate number onto it. The item
 * count is the list size plus one, getItemViewType marks the slot at index list.size() as the
 * footer, and the footer hides its add button once two photos exist. Taps on a photo, its delete
 * button or the add button all go to the one AddPhotoListener set by the caller.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.supplementorder.ReportingAnomaliesDataBean;
import com.wj.ps.utils.ImagePhotoUtil;

import java.util.ArrayList;

/**
 * @Desc 照片适配器
 */
public class PerfectInformationAdapter extends RecyclerView.Adapter {

    //声明两种类型
    private static final int TYPE_CONTENT = 1;  //列表中的item
    /**
     * onCreateViewHolder tests only for TYPE_CONTENT, so any other view type value inflates the
     * footer layout.
     */
    private static final int TYPE_FOOTER = 2;  //底部按钮的item
    //声明预留页脚的个数
    private static final int FOOT_COUNT = 1;

    private Context context;
    private ArrayList<ReportingAnomaliesDataBean> list;
    private int width;

    public PerfectInformationAdapter(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    /**
     * Replaces the reference without refreshing the view; a null list makes getItemCount report
     * zero rows, footer included.
     */
    public void setList(ArrayList<ReportingAnomaliesDataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_reportinganomalies, parent, false);
            holder = new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_footphoto, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            // The delete button appears only for items that carry a file path, and the explicit
            // GONE keeps a recycled row from showing a stale button.
            if (StringUtils.isEmpty(list.get(position).getPath())) {
                holder1.mPhotoDelete.setVisibility(View.GONE);
            } else {
                holder1.mPhotoDelete.setVisibility(View.VISIBLE);
            }
            holder1.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddPhotoListener.onDetePhoto(position);
                }
            });
            //地址
            String address = list.get(position).getAddress();
            //详细日期
            String data = list.get(position).getData();
            //时间
            String time = list.get(position).getTime();
            //车牌号
            String platenumber = list.get(position).getPlatenumber();
            // Every bind decodes the whole file again; it is compressed and then reoriented from
            // the same path before any text is drawn, so the labels go onto the reoriented bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(list.get(position).getPath());
            bitmap = ImagePhotoUtil.getImagCcompress(bitmap);
            bitmap = ImagePhotoUtil.ImgUpdateDirection(bitmap, list.get(position).getPath());
            // Four labels are stacked at x offset 10 and y offsets 10, 30, 50 and 70. Address,
            // date and time use size 15 and the plate number size 20, all in white, and an empty
            // field is still drawn as an empty string.
            if (StringUtils.isEmpty(address)) {
                bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, "", 15, context.getResources().getColor(R.color.white), 10, 10);
            } else {
                bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, address, 15, context.getResources().getColor(R.color.white), 10, 10);
            }

            if (StringUtils.isEmpty(data)) {
                bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, "", 15, context.getResources().getColor(R.color.white), 10, 30);
            } else {
                bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, data, 15, context.getResources().getColor(R.color.white), 10, 30);
            }

            if (StringUtils.isEmpty(time)) {
                bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, "", 15, context.getResources().getColor(R.color.white), 10, 50);
            } else {
                bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, time, 15, context.getResources().getColor(R.color.white), 10, 50);
            }

            if (StringUtils.isEmpty(platenumber)) {
                bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, "", 20, context.getResources().getColor(R.color.white), 10, 70);
            } else {
                bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, platenumber, 20, context.getResources().getColor(R.color.white), 10, 70);
            }
            holder1.mImagePhoto.setImageBitmap(bitmap);
            holder1.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands back both the item and the position captured when the row was bound.
                    mAddPhotoListener.onPhotoListener(list.get(position), position);
                }
            });
        } else {
            //------------- 之下是脚布局的显示+添加 点击事件---------------
            FootHolder footHolder = (FootHolder) holder;
            // Two photos is the cap: with list size 0 or 1 the add button shows, and at 2 or more
            // it is hidden while the footer slot itself stays in the list.
            if (list.size() >= 2) {
                footHolder.mImagePhoto.setVisibility(View.GONE);
            } else {
                footHolder.mImagePhoto.setVisibility(View.VISIBLE);
            }
            footHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAddPhotoListener.onAddPhoto();
                }
            });
        }
    }

    //----------------- getItemViewtype区别 脚布局 和内容-----------
    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last photo; with two photos, positions 0 and 1 are
        // content and position 2 is the footer. This runs only while getItemCount is nonzero, so
        // list is not null here.
        if (position == list.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // FOOT_COUNT adds the footer slot only once a list has been set.
        return list == null ? 0 : list.size() + FOOT_COUNT;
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

    class FootHolder extends RecyclerView.ViewHolder {
        private final ImageView mImagePhoto;

        public FootHolder(View view) {
            super(view);
            mImagePhoto = view.findViewById(R.id.mFootPhoto);
        }
    }

    // 向业务类提供的公共属性和方法--接口
    public AddPhotoListener mAddPhotoListener;

    public void setAddPhotoListener(AddPhotoListener listener) {
        this.mAddPhotoListener = listener;
    }

    /**
     * mAddPhotoListener is called without a null check from all three click handlers, so the host
     * must set it before any tap.
     */
    public interface AddPhotoListener {
        void onAddPhoto();//底部添加点击回调

        void onPhotoListener(ReportingAnomaliesDataBean bean, int position);

        void onDetePhoto(int position);
    }
}
