/*
 * Binds HomeActivity's tabLayout and viewPager to the views found by id, failing if either is
 * missing or has the wrong type, and nulls both on unbind.
 */
package com.wj.ps.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wj.ps.R;

public class HomeActivity_ViewBinding implements Unbinder {

    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());

    }

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws, so HomeActivity drops its reference after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
