/*
 * Connects the fragment's view fields to views in its inflated layout and routes clicks on the
 * income and balance rows to onViewClicked. The constructor looks up each id in the source view
 * and casts it to the field's type, so binding fails at once if the layout lacks a view or has the
 * wrong type. unbind reverses all of it by nulling every field and detaching both click listeners.
 * The fragment keeps the instance as its Unbinder and calls unbind once, from onDestroyView.
 */
package com.wj.ps.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.BarChart;
import com.wj.ps.view.SListView;

public class MyWalletFragment_ViewBinding implements Unbinder {
  private MyWalletFragment target;

  /**
   * The two clickable rows are kept here so unbind can remove their listeners.
   */
  private View walletIncomeView;
  private View walletBalanceView;

  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing or the view has another
    // type.
    target.llKym = Utils.findRequiredViewAsType(source, R.id.ll_kym, "field 'llKym'", LinearLayout.class);
    target.frTask = Utils.findRequiredViewAsType(source, R.id.fr_task, "field 'frTask'", FrameLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dateMoney = Utils.findRequiredViewAsType(source, R.id.dateMoney, "field 'dateMoney'", TextView.class);
    target.myBarchart = Utils.findRequiredViewAsType(source, R.id.myBarchart, "field 'myBarchart'", BarChart.class);
    target.IncomeNumber = Utils.findRequiredViewAsType(source, R.id.Income_number, "field 'IncomeNumber'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.wallet_income, "field 'walletIncome' and method 'onViewClicked'");
    target.walletIncome = Utils.castView(view, R.id.wallet_income, "field 'walletIncome'", LinearLayout.class);
    walletIncomeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one activity
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.balanceNumber = Utils.findRequiredViewAsType(source, R.id.balance_number, "field 'balanceNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_balance, "field 'walletBalance' and method 'onViewClicked'");
    target.walletBalance = Utils.castView(view, R.id.wallet_balance, "field 'walletBalance'", LinearLayout.class);
    walletBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.slistView = Utils.findRequiredViewAsType(source, R.id.slistView, "field 'slistView'", SListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.SRLayout = Utils.findRequiredViewAsType(source, R.id.SR_Layout, "field 'SRLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the fragment.
    this.target = null;

    target.llKym = null;
    target.frTask = null;
    target.date = null;
    target.dateMoney = null;
    target.myBarchart = null;
    target.IncomeNumber = null;
    target.walletIncome = null;
    target.balanceNumber = null;
    target.walletBalance = null;
    target.slistView = null;
    target.scrollView = null;
    target.SRLayout = null;

    // The listeners capture the target, so they are removed to drop that reference from the views.
    walletIncomeView.setOnClickListener(null);
    walletIncomeView = null;
    walletBalanceView.setOnClickListener(null);
    walletBalanceView = null;
  }
}
