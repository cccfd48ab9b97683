package com.wj.ps.carousel;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the rows of an XMarqueeView: subclasses make a row's view and fill it for a position
 * of mDatas.
 */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    private XMarqueeView mMarqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public XMarqueeViewAdapter() {
        this.mDatas = new ArrayList<>();
    }

    /**
     * Replaces the rows and redraws the marquee that shows them.
     */
    public void setData(List<T> datas) {
        this.mDatas = datas;
        if (mMarqueeView != null) {
            mMarqueeView.refresh();
        }
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    void attach(XMarqueeView marqueeView) {
        this.mMarqueeView = marqueeView;
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
