/*
 * Looks up the footer holder's status text and spinner image in the footer view and stores them in
 * its fields, failing if either id is absent or has another type. unbind clears both fields once.
 */
package com.wj.ps.receipt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ReceiptAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private ReceiptAdapter.CashingBillFooterViewHolder target;

  public ReceiptAdapter$CashingBillFooterViewHolder_ViewBinding(
      ReceiptAdapter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReceiptAdapter.CashingBillFooterViewHolder target = this.target;
    // A second unbind call throws here rather than doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
