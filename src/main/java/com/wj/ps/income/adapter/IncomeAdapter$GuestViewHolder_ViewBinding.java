/*
 * A ButterKnife binding for IncomeAdapter's income row holder. The constructor looks up each
 * required view by id in source and writes it straight into the holder's package-private fields.
 * unbind reads and clears the target reference, then nulls every field so the holder no longer
 * keeps the row's views.
 */
package com.wj.ps.income.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class IncomeAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private IncomeAdapter.GuestViewHolder target;

  @UiThread
  public IncomeAdapter$GuestViewHolder_ViewBinding(IncomeAdapter.GuestViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the inflated layout or holds a different view
    // type, so the layout and the holder fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // The time view is bound as a Button, matching the holder's declared type.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", Button.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.clientNames = Utils.findRequiredViewAsType(source, R.id.clientNames, "field 'clientNames'", TextView.class);
    target.diverName = Utils.findRequiredViewAsType(source, R.id.diverName, "field 'diverName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAdapter.GuestViewHolder target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgStatus = null;
    target.number = null;
    target.time = null;
    target.price = null;
    target.remark = null;
    target.clientNames = null;
    target.diverName = null;
    target.cardNumber = null;
  }
}
