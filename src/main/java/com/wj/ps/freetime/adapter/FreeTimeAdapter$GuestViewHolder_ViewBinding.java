/*
 * Fills a FreeTimeAdapter.GuestViewHolder's order_Number and time TextViews with views found by id
 * in the given root, failing if either is missing or has another type. unbind nulls both fields
 * and may run only once; a second call throws IllegalStateException.
 */
package com.wj.ps.freetime.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class FreeTimeAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private FreeTimeAdapter.GuestViewHolder target;

  public FreeTimeAdapter$GuestViewHolder_ViewBinding(FreeTimeAdapter.GuestViewHolder target,
      View source) {
    this.target = target;

    target.order_Number = Utils.findRequiredViewAsType(source, R.id.order_Number, "field 'order_Number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeTimeAdapter.GuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_Number = null;
    target.time = null;
  }
}
