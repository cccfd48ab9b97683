/*
 * Finds the footer's status TextView and spinner ImageView by id in the given root view and stores
 * them in a FreeTimeAdapter.CashingBillFooterViewHolder; ButterKnife's findRequiredViewAsType
 * throws if either id is missing or has another type. unbind nulls both fields and may run only
 * once: a second call finds target already null and throws IllegalStateException.
 */
package com.wj.ps.freetime.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class FreeTimeAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private FreeTimeAdapter.CashingBillFooterViewHolder target;

  public FreeTimeAdapter$CashingBillFooterViewHolder_ViewBinding(
      FreeTimeAdapter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreeTimeAdapter.CashingBillFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
