/*
 * Binds and releases the two views of ErrorAdapter's footer holder. The constructor looks up each
 * view by id in source and casts it, throwing if a view is missing or has the wrong type, and
 * unbind sets both fields back to null.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ErrorAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private ErrorAdapter.CashingBillFooterViewHolder target;

  public ErrorAdapter$CashingBillFooterViewHolder_ViewBinding(
      ErrorAdapter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    ErrorAdapter.CashingBillFooterViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
