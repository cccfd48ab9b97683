/*
 * Finds GetOrderFragment's SwipeRefreshRecyclerView by id and assigns it to mListView, throwing if
 * the id is absent or has another type. unbind nulls the field and throws if the binding was
 * already cleared.
 */
package com.wj.ps.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class GetOrderFragment_ViewBinding implements Unbinder {
    private GetOrderFragment target;

    public GetOrderFragment_ViewBinding(GetOrderFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        GetOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
