/*
 * A ButterKnife binding for IncomeAdapter's footer holder. The constructor finds the two required
 * TextViews in source and assigns them to the holder's fields. unbind clears those fields and may
 * run only once.
 */
package com.wj.ps.income.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class IncomeAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private IncomeAdapter.CashingBillFooterViewHolder target;

  @UiThread
  public IncomeAdapter$CashingBillFooterViewHolder_ViewBinding(IncomeAdapter.CashingBillFooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.objection = Utils.findRequiredViewAsType(source, R.id.objection, "field 'objection'", TextView.class);
    target.objection2 = Utils.findRequiredViewAsType(source, R.id.objection2, "field 'objection2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAdapter.CashingBillFooterViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.objection = null;
    target.objection2 = null;
  }
}
