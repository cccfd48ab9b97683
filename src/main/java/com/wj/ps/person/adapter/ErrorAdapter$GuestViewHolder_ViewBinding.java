/*
 * Binds GuestViewHolder's three text fields by id from the item view and fails at once if any of
 * them is missing. unbind clears them so the holder no longer references the views.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ErrorAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private ErrorAdapter.GuestViewHolder target;

  public ErrorAdapter$GuestViewHolder_ViewBinding(ErrorAdapter.GuestViewHolder target, View source) {
    this.target = target;

    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.operateTime = Utils.findRequiredViewAsType(source, R.id.operateTime, "field 'operateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorAdapter.GuestViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;
    target.address = null;
    target.operateTime = null;
  }
}
