/*
 * Connects the footer holder of MyOrderNewAdpter to its layout. The constructor finds the status
 * text and the spinner image by id and stores them in the holder, and unbind sets both back to
 * null.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MyOrderNewAdpter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
  private MyOrderNewAdpter.CashingBillFooterViewHolder target;

  public MyOrderNewAdpter$CashingBillFooterViewHolder_ViewBinding(
      MyOrderNewAdpter.CashingBillFooterViewHolder target, View source) {
    this.target = target;

    target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'", TextView.class);
    target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyOrderNewAdpter.CashingBillFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and
    // throws, so the bindings are released only once.
    this.target = null;

    target.mTvFootViewStatus = null;
    target.mImFootViewRefresh = null;
  }
}
