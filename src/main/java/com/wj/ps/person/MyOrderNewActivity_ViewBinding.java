/*
 * Connects MyOrderNewActivity to its layout in ButterKnife style. It finds the list view and the
 * two preset TextViews inside a root view and sends clicks on sevenDay, today and cann to
 * target.onClick. It keeps the clicked views so that unbind can remove their listeners and clear
 * the target's fields.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class MyOrderNewActivity_ViewBinding implements Unbinder {
  private MyOrderNewActivity target;

  private View sevenDayView;
  private View todayView;
  private View cannView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public MyOrderNewActivity_ViewBinding(MyOrderNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderNewActivity_ViewBinding(final MyOrderNewActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sevenDay, "field 'sevenDay' and method 'onClick'");
    target.sevenDay = Utils.castView(view, R.id.sevenDay, "field 'sevenDay'", TextView.class);
    sevenDayView = view;
    // The debouncing listener drops repeated rapid clicks, so a quick double tap starts one
    // reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onClick'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cann is bound only for its click, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.cann, "method 'onClick'");
    cannView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderNewActivity target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.sevenDay = null;
    target.today = null;

    sevenDayView.setOnClickListener(null);
    sevenDayView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    cannView.setOnClickListener(null);
    cannView = null;
  }
}
