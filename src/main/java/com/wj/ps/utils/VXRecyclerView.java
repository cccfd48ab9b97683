/*
 * An XRecyclerView that uses a vertical, non-reversed LinearLayoutManager, set up by every
 * constructor.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VXRecyclerView extends XRecyclerView {
    private LinearLayoutManager layoutManager;

    public VXRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public VXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VXRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        setLayoutManager(layoutManager);

    }

    @Override
    public void scrollToPosition(int position) {
        // Goes straight to the layout manager created in init. Every constructor calls init, so
        // the layout manager is never null here.
        layoutManager.scrollToPosition(position);
    }


    /**
     * Ends both the pull-to-refresh and the load-more indicators in one call, whichever one is
     * running.
     */
    public void hideProgress() {

        refreshComplete();
        loadMoreComplete();
    }
}
