/*
 * Shows order records in an AdapterView, with one inflated zyw_order_list_item row per
 * ZywOrderBean. getView reuses recycled rows through the ViewHolder kept in each view's tag and
 * fills the text fields from the bean. It loads the image with ImageLoader, using the options
 * built once in the constructor. getStaus and getStausColor turn the bean's status code into a
 * label and a colour resource.
 */
package com.wj.ps.zyw.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.R;
import com.wj.ps.bean.ZywOrderBean;

import java.util.List;

public class ZywOrderListAdapter extends BaseAdapter {

    public Context context;
    List<ZywOrderBean> list;
    public LayoutInflater mLayoutInflater;
    DisplayImageOptions options;

    /**
     * The caller's list reference is kept, not copied, so changes to it show up on the next
     * getView. The image options fall back to default_zyw_icon when the URL is empty or loading
     * fails.
     */
    public ZywOrderListAdapter(Context context, List<ZywOrderBean> data) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = data;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.default_zyw_icon)
                .showImageOnFail(R.drawable.default_zyw_icon)
                .cacheInMemory(true)
                .build();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its holder is
        // stored in the tag. Otherwise the tag already holds the holder made for that row.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.zyw_order_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ZywOrderBean bean = list.get(position);
        holder.orderNum.setText("订单编号：" + bean.getOrderNo());
        holder.name.setText("" + bean.getGasStationName());
        holder.date.setText(bean.getOrderTime());
        holder.payAmount.setText("￥" + bean.getPayAmount());
        holder.saleUnitPrice.setText("￥" + bean.getSaleUnitPrice() + "元/升");
        ImageLoader.getInstance().displayImage(bean.getImgUrl(), holder.image, options);
        // For example, status 2 gives the label "已取消" in border_grey, and status 1 gives "已支付" in
        // primary_text.
        holder.status.setText(getStaus(bean.getStatus()));
        holder.status.setTextColor(ContextCompat.getColor(context, getStausColor(bean.getStatus())));
        return view;
    }

    /**
     * Only codes 1 and 2 have their own labels; every other code, including 0 and negatives, falls
     * through to "未支付".
     */
    public String getStaus(int code) {
        switch (code) {
            case 1:
                return "已支付";
            case 2:
                return "已取消";
        }

        return "未支付";
    }

    public int getStausColor(int code) {
        switch (code) {
            case 1:
                return R.color.primary_text;
        }

        return R.color.border_grey;
    }

    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.payAmount)
        TextView payAmount;
        @BindView(R.id.orderNum)
        TextView orderNum;

        @BindView(R.id.saleUnitPrice)
        TextView saleUnitPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
