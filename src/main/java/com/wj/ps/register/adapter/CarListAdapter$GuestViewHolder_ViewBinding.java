/*
 * Looks up the guest row's order text view by id when the holder is built and releases it on
 * unbind; the lookup throws if the view is absent or not a TextView.
 */
package com.wj.ps.register.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class CarListAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private CarListAdapter.GuestViewHolder target;

  public CarListAdapter$GuestViewHolder_ViewBinding(CarListAdapter.GuestViewHolder target, View source) {
    this.target = target;

    target.order_Number = Utils.findRequiredViewAsType(source, R.id.order_Number, "field 'order_Number'", TextView.class);
  }

  @Override
  public void unbind() {
    CarListAdapter.GuestViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_Number = null;
  }
}
