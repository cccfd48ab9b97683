/*
 * Connects OrderQueryFragment to its layout: the constructor looks up each required view by id,
 * stores four of them in the fragment's fields and gives five a click listener that forwards to
 * target.onClick. The clicked views are also held in this object's own fields so unbind can remove
 * their listeners. unbind clears the fragment's fields and those listeners, and may run only once.
 */
package com.wj.ps.order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class OrderQueryFragment_ViewBinding implements Unbinder {
  private OrderQueryFragment target;

  private View view7f0911c8;
  private View view7f0911c6;
  private View view7f0905c2;
  private View view7f0905d6;
  private View view7f091265;

  public OrderQueryFragment_ViewBinding(final OrderQueryFragment target, View source) {
    this.target = target;

    // Reused for each lookup so that one view can both fill a field and receive a listener.
    View view;
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view7f0911c8 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_end, "field 'startEnd' and method 'onClick'");
    target.startEnd = Utils.castView(view, R.id.start_end, "field 'startEnd'", TextView.class);
    view7f0911c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeWhere, "field 'timeWhere' and method 'onClick'");
    target.timeWhere = Utils.castView(view, R.id.timeWhere, "field 'timeWhere'", TextView.class);
    view7f091265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_come and btn_submit have no field in the fragment, so only their listener is set.
    view = Utils.findRequiredView(source, R.id.btn_come, "method 'onClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderQueryFragment target = this.target;
    // Calling unbind twice throws, which is why the fragment nulls its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNumber = null;
    target.startTime = null;
    target.startEnd = null;
    target.timeWhere = null;

    // Listeners are removed so the views no longer reach the fragment through target.
    view7f0911c8.setOnClickListener(null);
    view7f0911c8 = null;
    view7f0911c6.setOnClickListener(null);
    view7f0911c6 = null;
    view7f091265.setOnClickListener(null);
    view7f091265 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
  }
}
