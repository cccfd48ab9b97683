/*
 * Binds TotalBoxActivity to its layout. The constructor looks up each required view, casts it to
 * the declared type and stores it in the matching package-visible field of the activity. The seven
 * clickable views (mes, the driver, store and type labels, and start_ph) get a debounced listener
 * that calls onClick. Each of those views is also kept in its own viewSource field so unbind can
 * detach the listener later. unbind nulls every field it set and removes every listener. A missing
 * id or wrong view type fails during construction rather than later.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.utils.VXRecyclerView;

public class TotalBoxActivity_ViewBinding implements Unbinder {
  private TotalBoxActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The count must match the number of views
   * wired in the constructor.
   */
  private View viewSource;
  private View viewSource1;
  private View viewSource2;
  private View viewSource3;
  private View viewSource4;
  private View viewSource5;
  private View viewSource6;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public TotalBoxActivity_ViewBinding(TotalBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TotalBoxActivity_ViewBinding(final TotalBoxActivity target, View source) {
    this.target = target;

    View view;
    // The list view is only stored, not made clickable; loading events are attached later in
    // initList.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", VXRecyclerView.class);
    // The description string names both the field and the onClick method, so a lookup failure says
    // what needed the view.
    view = Utils.findRequiredView(source, R.id.mes, "field 'mes' and method 'onClick'");
    target.mes = Utils.castView(view, R.id.mes, "field 'mes'", LinearLayout.class);
    viewSource = view;
    // Each listener passes the clicked view to the one onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_drvier = Utils.findRequiredViewAsType(source, R.id.ll_drvier, "field 'll_drvier'", LinearLayout.class);
    target.ll_title_leader = Utils.findRequiredViewAsType(source, R.id.ll_title_leader, "field 'll_title_leader'", LinearLayout.class);
    target.ll_leader = Utils.findRequiredViewAsType(source, R.id.ll_leader, "field 'll_leader'", LinearLayout.class);
    target.ll_title_driver = Utils.findRequiredViewAsType(source, R.id.ll_title_driver, "field 'll_title_driver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tv_driver' and method 'onClick'");
    target.tv_driver = Utils.castView(view, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_driverAmount = Utils.findRequiredViewAsType(source, R.id.tv_driverAmount, "field 'tv_driverAmount'", TextView.class);
    target.tv_basketSum = Utils.findRequiredViewAsType(source, R.id.tv_basketSum, "field 'tv_basketSum'", TextView.class);
    target.tv_linkmanAmount = Utils.findRequiredViewAsType(source, R.id.tv_linkmanAmount, "field 'tv_linkmanAmount'", TextView.class);
    target.tv_linkmanAmount_driver = Utils.findRequiredViewAsType(source, R.id.tv_linkmanAmount_driver, "field 'tv_linkmanAmount_driver'", TextView.class);
    target.tv_basketAmount_driver = Utils.findRequiredViewAsType(source, R.id.tv_basketAmount_driver, "field 'tv_basketAmount_driver'", TextView.class);
    target.tv_basketAmount = Utils.findRequiredViewAsType(source, R.id.tv_basketAmount, "field 'tv_basketAmount'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_driver, "field 'tv_store_driver' and method 'onClick'");
    target.tv_store_driver = Utils.castView(view, R.id.tv_store_driver, "field 'tv_store_driver'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tv_store' and method 'onClick'");
    target.tv_store = Utils.castView(view, R.id.tv_store, "field 'tv_store'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_driver, "field 'tv_type_driver' and method 'onClick'");
    target.tv_type_driver = Utils.castView(view, R.id.tv_type_driver, "field 'tv_type_driver'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // start_ph gets a listener but no field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.start_ph, "method 'onClick'");
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TotalBoxActivity target = this.target;
    // A second unbind throws; target is nulled first, so the check holds even if a later step
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mes = null;
    target.ll_drvier = null;
    target.ll_title_leader = null;
    target.ll_leader = null;
    target.ll_title_driver = null;
    target.tv_driver = null;
    target.tv_driverAmount = null;
    target.tv_basketSum = null;
    target.tv_linkmanAmount = null;
    target.tv_linkmanAmount_driver = null;
    target.tv_basketAmount_driver = null;
    target.tv_basketAmount = null;
    target.tv_time = null;
    target.tv_store_driver = null;
    target.tv_store = null;
    target.tv_type_driver = null;
    target.tv_type = null;
    target.tv_name = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
  }
}
