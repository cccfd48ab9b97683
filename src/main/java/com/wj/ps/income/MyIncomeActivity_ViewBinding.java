/*
 * Butter Knife binding for MyIncomeActivity: the constructor looks up every view the activity
 * marks with BindView, stores each in the matching package-visible field, and sends clicks on the
 * two wallet tiles to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * two listeners. Because it throws on a second call, it must run once per binding.
 */
package com.wj.ps.income;

import android.view.View;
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

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  /**
   * Holds the income tile so unbind can remove its listener; the tile below is held the same way.
   */
  private View view2131301587;

  private View view2131301586;

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // Uses the window's decor view as the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.slistView = Utils.findRequiredViewAsType(source, R.id.slistView, "field 'slistView'", SListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dateMoney = Utils.findRequiredViewAsType(source, R.id.dateMoney, "field 'dateMoney'", TextView.class);
    target.myBarchart = Utils.findRequiredViewAsType(source, R.id.myBarchart, "field 'myBarchart'", BarChart.class);
    target.IncomeNumber = Utils.findRequiredViewAsType(source, R.id.Income_number, "field 'IncomeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_income, "field 'walletIncome' and method 'onViewClicked'");
    target.walletIncome = Utils.castView(view, R.id.wallet_income, "field 'walletIncome'", LinearLayout.class);
    view2131301587 = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has been dispatched, which avoids opening two screens from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceNumber = Utils.findRequiredViewAsType(source, R.id.balance_number, "field 'balanceNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_balance, "field 'walletBalance' and method 'onViewClicked'");
    target.walletBalance = Utils.castView(view, R.id.wallet_balance, "field 'walletBalance'", LinearLayout.class);
    view2131301586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.SRLayout = Utils.findRequiredViewAsType(source, R.id.SR_Layout, "field 'SRLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slistView = null;
    target.scrollView = null;
    target.date = null;
    target.dateMoney = null;
    target.myBarchart = null;
    target.IncomeNumber = null;
    target.walletIncome = null;
    target.balanceNumber = null;
    target.walletBalance = null;
    target.SRLayout = null;

    view2131301587.setOnClickListener(null);
    view2131301587 = null;
    view2131301586.setOnClickListener(null);
    view2131301586 = null;
  }
}
