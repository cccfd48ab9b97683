/*
 * Fills the footer holder's status text and spinner image from the inflated view by id, failing if
 * either view is missing or of the wrong type, and nulls both fields again on unbind.
 */
package com.wj.ps.register.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class CarListAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private CarListAdapter.CashingBillFooterViewHolder target;

  public CarListAdapter$CashingBillFooterViewHolder_ViewBinding(
      CarListAdapter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarListAdapter.CashingBillFooterViewHolder target = this.target;
    // Unbind works only once, because the first call clears the stored target and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
