/*
 * Sets a ListAdapter item holder's text field from the row view with id order_Number, and unbind
 * clears it again. A second unbind throws IllegalStateException because the first one set target
 * to null.
 */
package com.wj.ps.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ListAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private ListAdapter.GuestViewHolder target;

  public ListAdapter$GuestViewHolder_ViewBinding(ListAdapter.GuestViewHolder target,
      View source) {
    this.target = target;

    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_Number, "field 'orderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ListAdapter.GuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;
  }
}
