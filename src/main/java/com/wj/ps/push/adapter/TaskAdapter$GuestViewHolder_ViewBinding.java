/*
 * Attaches all fifteen view fields of a TaskAdapter row holder to the views found by id in the row
 * layout. unbind marks the binding cleared and then sets the same fifteen fields back to null.
 * Most fields are cast to TextView or ImageView. sendAddress, locationNumber_View and
 * needCarNum_View stay plain views, which is all TaskAdapter needs, since it only changes their
 * visibility.
 */
package com.wj.ps.push.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TaskAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.GuestViewHolder target;

  public TaskAdapter$GuestViewHolder_ViewBinding(TaskAdapter.GuestViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if its id is absent from source, so
    // the row layout must hold every one of these ids.
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    target.senderAddress = Utils.findRequiredViewAsType(source, R.id.senderAddress, "field 'senderAddress'", TextView.class);
    target.receiverAddress = Utils.findRequiredViewAsType(source, R.id.receiverAddress, "field 'receiverAddress'", TextView.class);
    target.receivePointNumber = Utils.findRequiredViewAsType(source, R.id.receivePointNumber, "field 'receivePointNumber'", TextView.class);
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", ImageView.class);
    target.historyImg = Utils.findRequiredViewAsType(source, R.id.historyImg, "field 'historyImg'", ImageView.class);
    target.needCarNum = Utils.findRequiredViewAsType(source, R.id.needCarNum, "field 'needCarNum'", TextView.class);
    // findRequiredView does no type cast, which matches the field's plain View type.
    target.sendAddress = Utils.findRequiredView(source, R.id.sendAddress, "field 'sendAddress'");
    target.locationNumber = Utils.findRequiredViewAsType(source, R.id.locationNumber, "field 'locationNumber'", TextView.class);
    target.remainderNum = Utils.findRequiredViewAsType(source, R.id.remainderNum, "field 'remainderNum'", TextView.class);
    target.locationNumber_View = Utils.findRequiredView(source, R.id.locationNumber_View, "field 'locationNumber_View'");
    target.needCarNum_View = Utils.findRequiredView(source, R.id.needCarNum_View, "field 'needCarNum_View'");
    target.recordStatusDesc = Utils.findRequiredViewAsType(source, R.id.recordStatusDesc, "field 'recordStatusDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.GuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the null check above instead
    // of clearing the fields twice.
    this.target = null;

    target.createTime = null;
    target.payment = null;
    target.senderAddress = null;
    target.receiverAddress = null;
    target.receivePointNumber = null;
    target.carTypeName = null;
    target.order_type = null;
    target.historyImg = null;
    target.needCarNum = null;
    target.sendAddress = null;
    target.locationNumber = null;
    target.remainderNum = null;
    target.locationNumber_View = null;
    target.needCarNum_View = null;
    target.recordStatusDesc = null;
  }
}
