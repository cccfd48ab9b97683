/*
 * Wires the four TextViews of a MyCardAdapter row holder to views in the inflated card row by id,
 * and nulls them again on unbind. The holder's constructor calls ButterKnife.bind, which creates
 * this object.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MyCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCardAdapter.ViewHolder target;

  public MyCardAdapter$ViewHolder_ViewBinding(MyCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no bank_name view or if that view is not a TextView. The same
    // check applies to each lookup below.
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.deleteB = Utils.findRequiredViewAsType(source, R.id.delete_b, "field 'deleteB'", TextView.class);
    target.setddefault = Utils.findRequiredViewAsType(source, R.id.setddefault, "field 'setddefault'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCardAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
    target.account = null;
    target.deleteB = null;
    target.setddefault = null;
  }
}
