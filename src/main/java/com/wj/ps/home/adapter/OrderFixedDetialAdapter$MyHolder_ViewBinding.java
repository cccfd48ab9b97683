/*
 * Connects the order detail row holder's single text field to its view by id, and nulls it on
 * unbind. The view must exist and be a TextView, or construction throws.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class OrderFixedDetialAdapter$MyHolder_ViewBinding implements Unbinder {
  private OrderFixedDetialAdapter.MyHolder target;

  public OrderFixedDetialAdapter$MyHolder_ViewBinding(OrderFixedDetialAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFixedDetialAdapter.MyHolder target = this.target;
    // Repeated unbind throws because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
