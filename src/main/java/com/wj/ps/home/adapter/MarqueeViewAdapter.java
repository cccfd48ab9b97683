/*
 * Supplies text items to XMarqueeView. Each item is a view inflated from a fixed layout, whose
 * single TextView is set to the string at the given position in mDatas, the data list held by the
 * base class.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wj.ps.R;
import com.wj.ps.carousel.XMarqueeView;
import com.wj.ps.carousel.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<String>{

    private Context mContext;

    public MarqueeViewAdapter(List<String> list,Context context) {
        super(list);
        mContext = context ;
    }

    public MarqueeViewAdapter(Context context) {
        mContext = context ;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // The view is inflated with no parent, so the layout_* attributes on the layout's root are
        // not applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rebenvelopes, null);
    }

    @Override
    public void onBindView(View parent, View convertView, final int position){
        TextView marquee_tv_one = convertView.findViewById(R.id.marquee_tv_one);
        // The position indexes straight into mDatas, so it must stay below the size of the data
        // list.
        marquee_tv_one.setText(mDatas.get(position));
    }

}
