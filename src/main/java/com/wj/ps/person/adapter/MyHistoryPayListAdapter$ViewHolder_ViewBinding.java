/*
 * Binds the five TextViews of a MyHistoryPayListAdapter row holder to the payment history row
 * layout by id, and sets them back to null on unbind. The holder's constructor calls
 * ButterKnife.bind, which creates this object.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MyHistoryPayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHistoryPayListAdapter.ViewHolder target;

  public MyHistoryPayListAdapter$ViewHolder_ViewBinding(MyHistoryPayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView. The field name in
    // quotes is used in the error.
    target.payTayeText = Utils.findRequiredViewAsType(source, R.id.payTayeText, "field 'payTayeText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.moneyText, "field 'moneyText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    target.mApply = Utils.findRequiredViewAsType(source, R.id.mApply, "field 'mApply'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHistoryPayListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTayeText = null;
    target.dateText = null;
    target.moneyText = null;
    target.typeText = null;
    target.mApply = null;
  }
}
