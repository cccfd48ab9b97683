/*
 * Binds each view field of an OrderSunItemAdapter.ViewHolder to the matching child of a row view,
 * and clears those fields again when asked. ButterKnife.bind, called from the holder's
 * constructor, creates this class. That constructor looks up nine children of the source view by
 * resource id and casts each one to the field's widget type. unbind then drops every reference, so
 * the holder stops pointing at the row's views.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class OrderSunItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderSunItemAdapter.ViewHolder target;

  public OrderSunItemAdapter$ViewHolder_ViewBinding(OrderSunItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of the wrong class, makes ButterKnife
    // throw, and the error names the field. Any layout bound through this class must therefore
    // carry all nine ids.
    target.order_Title_localtion = Utils.findRequiredViewAsType(source, R.id.order_Title_localtion, "field 'order_Title_localtion'", TextView.class);
    target.lable_StartAddress = Utils.findRequiredViewAsType(source, R.id.lable_StartAddress, "field 'lable_StartAddress'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'arrivalTime'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    target.totalDeliveryNum = Utils.findRequiredViewAsType(source, R.id.totalDeliveryNum, "field 'totalDeliveryNum'", TextView.class);
    target.numLinear = Utils.findRequiredViewAsType(source, R.id.numLinear, "field 'numLinear'", LinearLayout.class);
    target.warehouse = Utils.findRequiredViewAsType(source, R.id.warehouse, "field 'warehouse'", TextView.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.mCollection, "field 'mCollection'", TextView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.mFrame, "field 'mFrame'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSunItemAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once. The target is nulled before the fields, so a second call
    // throws here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_Title_localtion = null;
    target.lable_StartAddress = null;
    target.arrivalTime = null;
    target.descTextView = null;
    target.totalDeliveryNum = null;
    target.numLinear = null;
    target.warehouse = null;
    target.mCollection = null;
    target.mFrame = null;
  }
}
