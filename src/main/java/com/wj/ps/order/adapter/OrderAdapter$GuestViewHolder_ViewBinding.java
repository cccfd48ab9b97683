/*
 * Fills an OrderAdapter item holder's four views, three text fields and the LinearLayout that
 * collects address rows, from the inflated row by id. Each lookup requires a view of the stated
 * type. unbind sets all four fields to null and throws IllegalStateException if called again.
 */
package com.wj.ps.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class OrderAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.GuestViewHolder target;

  public OrderAdapter$GuestViewHolder_ViewBinding(OrderAdapter.GuestViewHolder target,
      View source) {
    this.target = target;

    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_Number, "field 'orderNumber'", TextView.class);
    // Both the order_Number and orderNum ids are looked up, so the row layout must contain both.
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.itemOrderList = Utils.findRequiredViewAsType(source, R.id.item_order_list, "field 'itemOrderList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.GuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.orderNum = null;
    target.createTime = null;
    target.itemOrderList = null;
  }
}
