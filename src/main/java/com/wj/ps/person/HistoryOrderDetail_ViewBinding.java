/*
 * Connects a HistoryOrderDetail activity to its layout. The constructor looks up 24 required views
 * in a source view and assigns them to the activity's fields. It then attaches debouncing click
 * listeners to the end_ph and start_ph views, and both listeners call the activity's startPh with
 * the clicked view. Those two views are not activity fields; they are held here only so unbind can
 * remove their listeners. unbind clears the target, every assigned field and both listeners, and
 * it works once per instance.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SodukuGridView;

public class HistoryOrderDetail_ViewBinding implements Unbinder {
  private HistoryOrderDetail target;

  /**
   * Holds the end_ph view so unbind can detach its click listener.
   */
  private View view7f0907c9;

  /**
   * Holds the start_ph view for the same reason.
   */
  private View view7f0911c7;

  public HistoryOrderDetail_ViewBinding(HistoryOrderDetail target) {
    // The default source is the decor view, so the activity's content must be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOrderDetail_ViewBinding(final HistoryOrderDetail target, View source) {
    this.target = target;

    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.startAddress, "field 'startAddress'", TextView.class);
    target.startPersonName = Utils.findRequiredViewAsType(source, R.id.startPersonName, "field 'startPersonName'", TextView.class);
    target.startPersonPhone = Utils.findRequiredViewAsType(source, R.id.startPersonPhone, "field 'startPersonPhone'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'arrivalTime'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.endAddress, "field 'endAddress'", TextView.class);
    target.endPersonName = Utils.findRequiredViewAsType(source, R.id.endPersonName, "field 'endPersonName'", TextView.class);
    target.endPersonPhone = Utils.findRequiredViewAsType(source, R.id.endPersonPhone, "field 'endPersonPhone'", TextView.class);
    target.takeTime = Utils.findRequiredViewAsType(source, R.id.takeTime, "field 'takeTime'", TextView.class);
    // The view with id gridview must be a SodukuGridView, or the typed lookup fails during
    // binding.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", SodukuGridView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", TextView.class);
    target.orderTransportationTypeDesc = Utils.findRequiredViewAsType(source, R.id.orderTransportationTypeDesc, "field 'orderTransportationTypeDesc'", TextView.class);
    target.actualPickupTime = Utils.findRequiredViewAsType(source, R.id.actualPickupTime, "field 'actualPickupTime'", TextView.class);
    target.actualSignTime = Utils.findRequiredViewAsType(source, R.id.actualSignTime, "field 'actualSignTime'", TextView.class);
    target.warehouse = Utils.findRequiredViewAsType(source, R.id.warehouse, "field 'warehouse'", TextView.class);
    target.startAreaName = Utils.findRequiredViewAsType(source, R.id.startAreaName, "field 'startAreaName'", TextView.class);
    target.endAreaName = Utils.findRequiredViewAsType(source, R.id.endAreaName, "field 'endAreaName'", TextView.class);
    target.consigneeRemark = Utils.findRequiredViewAsType(source, R.id.consigneeRemark, "field 'consigneeRemark'", TextView.class);
    target.consignorRemark = Utils.findRequiredViewAsType(source, R.id.consignorRemark, "field 'consignorRemark'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.orderRemark, "field 'orderRemark'", TextView.class);
    target.distributionModeDesc = Utils.findRequiredViewAsType(source, R.id.distributionModeDesc, "field 'distributionModeDesc'", TextView.class);
    target.deliveryRemark = Utils.findRequiredViewAsType(source, R.id.deliveryRemark, "field 'deliveryRemark'", TextView.class);
    // The contDetail view is assigned to the field named linearLayout, because binding goes by
    // view id and not by field name.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.contDetail, "field 'linearLayout'", LinearLayout.class);
    View view;
    // These views only get a click handler, but a missing one still throws, because the lookup is
    // required.
    view = Utils.findRequiredView(source, R.id.end_ph, "method 'startPh'");
    view7f0907c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so startPh can tell the two buttons apart by id.
        target.startPh(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_ph, "method 'startPh'");
    view7f0911c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPh(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryOrderDetail target = this.target;
    // A second unbind on the same instance fails here, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;
    target.createTime = null;
    target.startAddress = null;
    target.startPersonName = null;
    target.startPersonPhone = null;
    target.arrivalTime = null;
    target.endAddress = null;
    target.endPersonName = null;
    target.endPersonPhone = null;
    target.takeTime = null;
    target.gridview = null;
    target.clientName = null;
    target.orderTransportationTypeDesc = null;
    target.actualPickupTime = null;
    target.actualSignTime = null;
    target.warehouse = null;
    target.startAreaName = null;
    target.endAreaName = null;
    target.consigneeRemark = null;
    target.consignorRemark = null;
    target.orderRemark = null;
    target.distributionModeDesc = null;
    target.deliveryRemark = null;
    // Clearing the fields drops the activity's view references after unbinding; touching them
    // afterwards gives null.
    target.linearLayout = null;

    // Removing the listeners drops the anonymous instances that capture the activity.
    view7f0907c9.setOnClickListener(null);
    view7f0907c9 = null;
    view7f0911c7.setOnClickListener(null);
    view7f0911c7 = null;
  }
}
