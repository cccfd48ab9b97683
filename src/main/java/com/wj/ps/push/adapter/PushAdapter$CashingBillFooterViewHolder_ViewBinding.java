/*
 * Connects a PushAdapter footer holder to the status text and spinner image found by id in its
 * footer view, and releases them again. The constructor fills both holder fields and unbind clears
 * them.
 */
package com.wj.ps.push.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PushAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private PushAdapter.CashingBillFooterViewHolder target;

  public PushAdapter$CashingBillFooterViewHolder_ViewBinding(PushAdapter.CashingBillFooterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source, so
    // the footer layout must contain both views.
    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    PushAdapter.CashingBillFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
