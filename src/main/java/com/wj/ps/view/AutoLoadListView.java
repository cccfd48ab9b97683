package com.wj.ps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks its OnLoadListener for the next page when the user scrolls to the last
 * row. Only one load runs at a time: the caller ends it with finishLoading (more pages may follow)
 * or allFinishLoading (that was the last page; no further loads until finishLoading is called).
 */
public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad(AutoLoadListView autoLoadListView);
    }

    private OnLoadListener onLoadListener;
    private boolean loading;
    private boolean allLoaded;

    public AutoLoadListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /** The page has arrived and more may follow. */
    public void finishLoading() {
        loading = false;
        allLoaded = false;
    }

    /** The last page has arrived; scrolling to the end no longer loads. */
    public void allFinishLoading() {
        loading = false;
        allLoaded = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
                && getLastVisiblePosition() == getCount() - 1) {
            if (onLoadListener != null && !loading && !allLoaded) {
                loading = true;
                onLoadListener.onLoad(this);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
