/*
 * Stores the footer's status text and spinner image from the inflated footer layout into a
 * TaskAdapter.CashingBillFooterViewHolder, and clears both fields on unbind. The constructor has
 * to run before unbind, and unbind succeeds only once.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TaskAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.CashingBillFooterViewHolder target;

  public TaskAdapter$CashingBillFooterViewHolder_ViewBinding(
      TaskAdapter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    // Both lookups are required. A missing id or a view of the wrong class makes the lookup throw,
    // and the quoted field name goes into its message.
    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.CashingBillFooterViewHolder target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
