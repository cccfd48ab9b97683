/*
 * Binds the footer holder's status text and spinner image by id in the inflated footer view, and
 * clears both fields again on unbind. The constructor fills the holder's fields at once, and
 * unbind may run only once, since a second call finds the target already cleared and throws.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DiverTaskAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private DiverTaskAdapter.CashingBillFooterViewHolder target;

  public DiverTaskAdapter$CashingBillFooterViewHolder_ViewBinding(
      DiverTaskAdapter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiverTaskAdapter.CashingBillFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
