/*
 * Binds a TaskAdapter footer holder's status text and spinner image from the footer view by id.
 * unbind clears both fields so the holder stops referring to them.
 */
package com.wj.ps.push.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TaskAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.CashingBillFooterViewHolder target;

  public TaskAdapter$CashingBillFooterViewHolder_ViewBinding(TaskAdapter.CashingBillFooterViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in source, or the lookup fails and names the field.
    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.CashingBillFooterViewHolder target = this.target;
    // A second unbind call throws IllegalStateException, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
