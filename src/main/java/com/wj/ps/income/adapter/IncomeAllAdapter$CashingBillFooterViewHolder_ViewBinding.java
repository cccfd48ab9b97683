/*
 * Binds the footer holder's status text and spinner image from a footer view by id, and clears
 * both in unbind.
 */
package com.wj.ps.income.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class IncomeAllAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private IncomeAllAdapter.CashingBillFooterViewHolder target;

  public IncomeAllAdapter$CashingBillFooterViewHolder_ViewBinding(
      IncomeAllAdapter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout missing either id, or holding the
    // wrong view type there, fails when the holder is built.
    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    IncomeAllAdapter.CashingBillFooterViewHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
