/*
 * Stores the nine views of a TaskHomeAdapter task row, found by id in the inflated source view, in
 * the matching TaskHomeAdapter.GuestViewHolder fields, and clears them on unbind. The holder
 * constructor binds right after inflation, so onBindBasicItemView finds every field set.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TaskHomeAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private TaskHomeAdapter.GuestViewHolder target;

  public TaskHomeAdapter$GuestViewHolder_ViewBinding(TaskHomeAdapter.GuestViewHolder target,
      View source) {
    this.target = target;

    // line and task_item are declared as plain View, so findRequiredView fetches them without a
    // class check. The remaining lookups also verify TextView or ImageView.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.task_item = Utils.findRequiredView(source, R.id.task_item, "field 'task_item'");
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.btnDesc = Utils.findRequiredViewAsType(source, R.id.btnDesc, "field 'btnDesc'", TextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", TextView.class);
    target.pickupAddress = Utils.findRequiredViewAsType(source, R.id.pickupAddress, "field 'pickupAddress'", TextView.class);
    target.totalOrderCountDesc = Utils.findRequiredViewAsType(source, R.id.totalOrderCountDesc, "field 'totalOrderCountDesc'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // callPhone must be an ImageView in the layout, otherwise the typed lookup throws at bind
    // time.
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskHomeAdapter.GuestViewHolder target = this.target;
    // The null check plus clearing target means each binding can be released once. A repeated call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.task_item = null;
    target.carTypeName = null;
    target.btnDesc = null;
    target.clientName = null;
    target.pickupAddress = null;
    target.totalOrderCountDesc = null;
    target.date = null;
    target.callPhone = null;
  }
}
