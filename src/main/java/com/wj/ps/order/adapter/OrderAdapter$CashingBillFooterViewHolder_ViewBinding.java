/*
 * Attaches an OrderAdapter footer holder's status text and spinner image to the views with
 * matching ids in the inflated row, and detaches them later. Each lookup requires the view to
 * exist with the stated type.
 */
package com.wj.ps.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class OrderAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.CashingBillFooterViewHolder target;

  public OrderAdapter$CashingBillFooterViewHolder_ViewBinding(
      OrderAdapter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.CashingBillFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check with
    // IllegalStateException.
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
