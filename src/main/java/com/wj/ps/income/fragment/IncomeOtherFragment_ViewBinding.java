/*
 * Links IncomeOtherFragment's swipe-refresh list field to its view, throwing if the id is missing
 * or is another class. unbind clears the field, and a second unbind throws because target is
 * already null.
 */
package com.wj.ps.income.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class IncomeOtherFragment_ViewBinding implements Unbinder {
    private IncomeOtherFragment target;

    public IncomeOtherFragment_ViewBinding(IncomeOtherFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        IncomeOtherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
