/*
 * Connects this order detail row holder's text field to its view by id, and nulls it on unbind.
 * The view must exist and be a TextView, or construction throws.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class OrderFixedDetial_SAdapter$MyHolder_ViewBinding implements Unbinder {
  private OrderFixedDetial_SAdapter.MyHolder target;

  public OrderFixedDetial_SAdapter$MyHolder_ViewBinding(OrderFixedDetial_SAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFixedDetial_SAdapter.MyHolder target = this.target;
    // Repeated unbind throws because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
