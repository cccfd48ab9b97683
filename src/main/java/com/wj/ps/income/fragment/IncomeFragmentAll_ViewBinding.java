/*
 * Wires an IncomeFragmentAll to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields, and it gives btn_submit a debounced click listener
 * that forwards to the fragment's Onclick. unbind clears those fields and the listener, so the
 * fragment no longer holds the views.
 */
package com.wj.ps.income.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class IncomeFragmentAll_ViewBinding implements Unbinder {
  private IncomeFragmentAll target;

  /**
   * Keeps the btn_submit view so unbind can detach its listener after the fragment's own field is
   * cleared.
   */
  private View view7f0905d6;

  public IncomeFragmentAll_ViewBinding(final IncomeFragmentAll target, View source) {
    this.target = target;

    View view;
    target.monthTotalIncome = Utils.findRequiredViewAsType(source, R.id.monthTotalIncome, "field 'monthTotalIncome'", TextView.class);
    target.payOff = Utils.findRequiredView(source, R.id.payoffState, "field 'payOff'");
    target.ll_btn = Utils.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn' and method 'Onclick'");
    target.btn = Utils.castView(view, R.id.btn_submit, "field 'btn'", Button.class);
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeFragmentAll target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTotalIncome = null;
    target.payOff = null;
    target.ll_btn = null;
    target.btn = null;
    target.mListView = null;

    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
  }
}
