/*
 * Connects the load-more footer holder's status text and spinner image to views looked up by id in
 * the row's view tree, and clears both fields on unbind so the holder no longer refers to them.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MesAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private MesAdapter.CashingBillFooterViewHolder target;

  public MesAdapter$CashingBillFooterViewHolder_ViewBinding(
      MesAdapter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a footer layout
    // missing either id fails here when the holder is built.
    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    MesAdapter.CashingBillFooterViewHolder target = this.target;
    // Unbind works only once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
