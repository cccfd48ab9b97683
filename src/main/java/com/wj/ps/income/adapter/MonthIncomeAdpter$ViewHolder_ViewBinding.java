/*
 * Binds the fifteen views of the month row holder (texts, layouts, check icon and nested
 * SListView) from a row view by id, and sets each back to null in unbind. Every lookup is required
 * and type-checked, so month_list_item must contain all fifteen ids with matching view types.
 */
package com.wj.ps.income.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.SListView;

public class MonthIncomeAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MonthIncomeAdpter.ViewHolder target;

  /**
   * Binding happens entirely in the constructor; the holder's fields are usable as soon as it
   * returns.
   */
  public MonthIncomeAdpter$ViewHolder_ViewBinding(MonthIncomeAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.checkStateDesc = Utils.findRequiredViewAsType(source, R.id.checkStateDesc, "field 'checkStateDesc'", TextView.class);
    target.settlementStateDesc = Utils.findRequiredViewAsType(source, R.id.settlementStateDesc, "field 'settlementStateDesc'", TextView.class);
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'totalIncome'", TextView.class);
    target.categoryDesc1 = Utils.findRequiredViewAsType(source, R.id.categoryDesc1, "field 'categoryDesc1'", TextView.class);
    target.categoryDesc2 = Utils.findRequiredViewAsType(source, R.id.categoryDesc2, "field 'categoryDesc2'", TextView.class);
    target.categoryDesc3 = Utils.findRequiredViewAsType(source, R.id.categoryDesc3, "field 'categoryDesc3'", TextView.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'money3'", TextView.class);
    target.day_layout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'day_layout'", LinearLayout.class);
    target.li2 = Utils.findRequiredViewAsType(source, R.id.li2, "field 'li2'", LinearLayout.class);
    target.li3 = Utils.findRequiredViewAsType(source, R.id.li3, "field 'li3'", LinearLayout.class);
    target.checkSs = Utils.findRequiredViewAsType(source, R.id.checkSs, "field 'checkSs'", ImageView.class);
    // The nested list is bound as the project's SListView type, so a plain ListView under this id
    // would fail the type check.
    target.deeitalListView = Utils.findRequiredViewAsType(source, R.id.deeitalListView, "field 'deeitalListView'", SListView.class);
  }

  @Override
  public void unbind() {
    MonthIncomeAdpter.ViewHolder target = this.target;
    // unbind may run only once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the holder keeps no reference to the row's views.
    target.date = null;
    target.checkStateDesc = null;
    target.settlementStateDesc = null;
    target.totalIncome = null;
    target.categoryDesc1 = null;
    target.categoryDesc2 = null;
    target.categoryDesc3 = null;
    target.money1 = null;
    target.money2 = null;
    target.money3 = null;
    target.day_layout = null;
    target.li2 = null;
    target.li3 = null;
    target.checkSs = null;
    target.deeitalListView = null;
  }
}
