/*
 * Attaches the tab strip and the pager in PushActivity's layout to its two fields, and unbind
 * clears both. The one-argument constructor looks the views up in the window's decor view. A
 * lookup fails if a view is missing or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.wj.ps.push;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wj.ps.R;

public class PushActivity_ViewBinding implements Unbinder {
  private PushActivity target;

  public PushActivity_ViewBinding(PushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushActivity_ViewBinding(PushActivity target, View source) {
    this.target = target;

    target.mOrderTabLayouts = Utils.findRequiredViewAsType(source, R.id.order_tabs, "field 'mOrderTabLayouts'", TabLayout.class);
    target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'mOrderViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderTabLayouts = null;
    target.mOrderViewPager = null;
  }
}
