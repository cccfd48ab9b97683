/*
 * Links IncomeFragmentTab's tab strip and view pager fields to their views and clears them on
 * unbind. A missing or wrongly typed view makes the constructor throw, and unbinding twice throws
 * because target is already null.
 */
package com.wj.ps.income.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wj.ps.R;

public class IncomeFragmentTab_ViewBinding implements Unbinder {
    private IncomeFragmentTab target;

    public IncomeFragmentTab_ViewBinding(IncomeFragmentTab target, View source) {
        this.target = target;

        target.mOrderTabLayouts = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'mOrderTabLayouts'", TabLayout.class);
        target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'mOrderViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IncomeFragmentTab target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderTabLayouts = null;
        target.mOrderViewPager = null;
    }
}
