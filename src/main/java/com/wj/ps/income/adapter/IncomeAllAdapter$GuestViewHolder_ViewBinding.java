/*
 * Binds the six views of the income row holder (date, amount, check state, settlement state, arrow
 * and car container) from a row view by id, and sets them all back to null in unbind. Each lookup
 * is required, so the row layout must contain every id with the matching view type.
 */
package com.wj.ps.income.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class IncomeAllAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private IncomeAllAdapter.GuestViewHolder target;

  public IncomeAllAdapter$GuestViewHolder_ViewBinding(IncomeAllAdapter.GuestViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.mustMoney = Utils.findRequiredViewAsType(source, R.id.mustMoney, "field 'mustMoney'", TextView.class);
    target.driverCheckState = Utils.findRequiredViewAsType(source, R.id.driverCheckState, "field 'driverCheckState'", TextView.class);
    target.payoffState = Utils.findRequiredViewAsType(source, R.id.payoffState, "field 'payoffState'", TextView.class);
    target.nextArrow = Utils.findRequiredViewAsType(source, R.id.next_arrow, "field 'nextArrow'", ImageView.class);
    target.cars = Utils.findRequiredViewAsType(source, R.id.cars, "field 'cars'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncomeAllAdapter.GuestViewHolder target = this.target;
    // Unbind works only once; after this line clears target, any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.mustMoney = null;
    target.driverCheckState = null;
    target.payoffState = null;
    target.nextArrow = null;
    target.cars = null;
  }
}
