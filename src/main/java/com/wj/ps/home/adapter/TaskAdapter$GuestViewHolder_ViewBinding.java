/*
 * Finds the fourteen child views of a TaskAdapter task row inside the inflated source view and
 * stores each one in the matching TaskAdapter.GuestViewHolder field. unbind later sets them all to
 * null. ButterKnife.bind in the holder constructor reaches this binding, so every field is set
 * before onBindBasicItemView reads it.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TaskAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.GuestViewHolder target;

  public TaskAdapter$GuestViewHolder_ViewBinding(TaskAdapter.GuestViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required. If the layout lacks the id, or the view there is not of the
    // requested class, findRequiredViewAsType throws, and the quoted field name appears in the
    // error text.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.vehicleDemand = Utils.findRequiredViewAsType(source, R.id.vehicleDemand, "field 'vehicleDemand'", TextView.class);
    target.warehouseAddress = Utils.findRequiredViewAsType(source, R.id.warehouseAddress, "field 'warehouseAddress'", TextView.class);
    target.distributeTime = Utils.findRequiredViewAsType(source, R.id.distributeTime, "field 'distributeTime'", TextView.class);
    target.estimateJourney = Utils.findRequiredViewAsType(source, R.id.estimateJourney, "field 'estimateJourney'", TextView.class);
    target.productWeight = Utils.findRequiredViewAsType(source, R.id.productWeight, "field 'productWeight'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.timeEnd, "field 'timeEnd'", TextView.class);
    target.myPrice = Utils.findRequiredViewAsType(source, R.id.myPrice, "field 'myPrice'", TextView.class);
    target.btnPriceSubmit = Utils.findRequiredViewAsType(source, R.id.btn_price_submit, "field 'btnPriceSubmit'", Button.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    // line is declared as a plain View, so it uses findRequiredView without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    TaskAdapter.GuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields. A repeated unbind therefore fails on the null check
    // at once instead of running on a holder that was already released.
    this.target = null;

    // Nulling each field drops the holder's references to views of a layout that is no longer in
    // use.
    target.title = null;
    target.createTime = null;
    target.detail = null;
    target.vehicleDemand = null;
    target.warehouseAddress = null;
    target.distributeTime = null;
    target.estimateJourney = null;
    target.productWeight = null;
    target.area = null;
    target.timeEnd = null;
    target.myPrice = null;
    target.btnPriceSubmit = null;
    target.imgStatus = null;
    target.line = null;
  }
}
