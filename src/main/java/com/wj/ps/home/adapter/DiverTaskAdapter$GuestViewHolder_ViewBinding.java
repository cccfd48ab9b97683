/*
 * Binds the eleven views of a driver-task row (eight text fields and three buttons) to the fields
 * of its holder, looking each one up by id in the row view, and nulls them all again on unbind.
 * The constructor must get a view that contains every one of these ids, and unbind may be called
 * only once per binding.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DiverTaskAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private DiverTaskAdapter.GuestViewHolder target;

  public DiverTaskAdapter$GuestViewHolder_ViewBinding(DiverTaskAdapter.GuestViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when an id is missing or its view is not of the stated
    // class, so a mismatch between layout and holder shows up at binding time rather than at the
    // first setText.
    target.taskNo = Utils.findRequiredViewAsType(source, R.id.taskNo, "field 'taskNo'", TextView.class);
    target.pickupAddress = Utils.findRequiredViewAsType(source, R.id.pickupAddress, "field 'pickupAddress'", TextView.class);
    target.pickUpConsignee = Utils.findRequiredViewAsType(source, R.id.pickUpConsignee, "field 'pickUpConsignee'", TextView.class);
    target.pickUpTelephone = Utils.findRequiredViewAsType(source, R.id.pickUpTelephone, "field 'pickUpTelephone'", TextView.class);
    target.carTypeDesc = Utils.findRequiredViewAsType(source, R.id.carTypeDesc, "field 'carTypeDesc'", TextView.class);
    target.taskTypeDesc = Utils.findRequiredViewAsType(source, R.id.taskTypeDesc, "field 'taskTypeDesc'", TextView.class);
    target.btnDesc = Utils.findRequiredViewAsType(source, R.id.btnDesc, "field 'btnDesc'", TextView.class);
    target.pickUpTime = Utils.findRequiredViewAsType(source, R.id.pickUpTime, "field 'pickUpTime'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.zxing = Utils.findRequiredViewAsType(source, R.id.zxing, "field 'zxing'", Button.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", Button.class);
  }

  @Override
  public void unbind() {
    DiverTaskAdapter.GuestViewHolder target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskNo = null;
    target.pickupAddress = null;
    target.pickUpConsignee = null;
    target.pickUpTelephone = null;
    target.carTypeDesc = null;
    target.taskTypeDesc = null;
    target.btnDesc = null;
    target.pickUpTime = null;
    target.confirm = null;
    target.zxing = null;
    target.look = null;
  }
}
