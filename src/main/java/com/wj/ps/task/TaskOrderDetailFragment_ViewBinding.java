/*
 * Finds every view that TaskOrderDetailFragment binds inside the source view, type-checks it and
 * assigns it to the fragment's field. It also attaches listeners to the confirm and Delivery
 * buttons, which pass the clicked view to target.onClick(View), where the view id picks the
 * action. unbind clears those fields and removes both listeners through saved references. It works
 * once and throws on a second call.
 */
package com.wj.ps.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TaskOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which is how a repeated unbind is detected.
   */
  private TaskOrderDetailFragment target;

  /**
   * This field and the next keep the confirm and Delivery buttons, so their listeners can be
   * removed after the fragment's fields are cleared.
   */
  private View view7f0906b8;

  private View view7f09002a;

  public TaskOrderDetailFragment_ViewBinding(final TaskOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's class does not match. The quoted text
    // names the field in the error.
    target.isCheck = Utils.findRequiredViewAsType(source, R.id.is_check, "field 'isCheck'", ImageView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.needCarNum = Utils.findRequiredViewAsType(source, R.id.needCarNum, "field 'needCarNum'", TextView.class);
    target.arriveBeginTime = Utils.findRequiredViewAsType(source, R.id.arriveBeginTime, "field 'arriveBeginTime'", TextView.class);
    target.optContent = Utils.findRequiredViewAsType(source, R.id.optContent, "field 'optContent'", TextView.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goodsWeight, "field 'goodsWeight'", TextView.class);
    target.goodsVolume = Utils.findRequiredViewAsType(source, R.id.goodsVolume, "field 'goodsVolume'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.expectDistance = Utils.findRequiredViewAsType(source, R.id.expectDistance, "field 'expectDistance'", TextView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    target.pamentTypeDesc = Utils.findRequiredViewAsType(source, R.id.pamentTypeDesc, "field 'pamentTypeDesc'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // The button is found once as a plain View and then cast, so the same reference serves the
    // field, the saved field and the listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f0906b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, because the fragment's single handler switches on
        // its id to choose between finishing and grabbing.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Delivery, "field 'Delivery' and method 'onClick'");
    target.Delivery = Utils.castView(view, R.id.Delivery, "field 'Delivery'", Button.class);
    view7f09002a = view;
    // Uses the same debouncing forwarder as confirm, which ignores rapid repeat taps on Delivery
    // and so keeps a double tap from sending two grab requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", ImageView.class);
    // btnVis and isCarNumber are found without a type, because the fragment only changes their
    // visibility.
    target.btnVis = Utils.findRequiredView(source, R.id.btnVis, "field 'btnVis'");
    target.address_lin = Utils.findRequiredViewAsType(source, R.id.address_lin, "field 'address_lin'", LinearLayout.class);
    target.address_start = Utils.findRequiredViewAsType(source, R.id.address_start, "field 'address_start'", LinearLayout.class);
    target.isCarNumber = Utils.findRequiredView(source, R.id.isCarNumber, "field 'isCarNumber'");
  }

  @Override
  public void unbind() {
    TaskOrderDetailFragment target = this.target;
    // Reached on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isCheck = null;
    target.createTime = null;
    target.carTypeName = null;
    target.needCarNum = null;
    target.arriveBeginTime = null;
    target.optContent = null;
    target.goodsWeight = null;
    target.goodsVolume = null;
    target.explain = null;
    target.expectDistance = null;
    target.payment = null;
    target.pamentTypeDesc = null;
    target.remark = null;
    target.confirm = null;
    target.Delivery = null;
    target.orderType = null;
    target.btnVis = null;
    target.address_lin = null;
    target.address_start = null;
    target.isCarNumber = null;

    // Listeners are removed through the saved references, because target.confirm and
    // target.Delivery were already set to null above.
    view7f0906b8.setOnClickListener(null);
    view7f0906b8 = null;
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
  }
}
