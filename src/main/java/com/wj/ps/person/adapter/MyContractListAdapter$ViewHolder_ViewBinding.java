/*
 * Binds the seven views of a MyContractListAdapter row holder, six TextViews and the LinearLayout
 * that holds the sign time, by id from the row view. unbind clears them again. The holder's
 * constructor calls ButterKnife.bind, which creates this object.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MyContractListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyContractListAdapter.ViewHolder target;

  public MyContractListAdapter$ViewHolder_ViewBinding(MyContractListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type. The
    // quoted field name identifies the failing field in the error.
    target.contractNoTv = Utils.findRequiredViewAsType(source, R.id.contractNoTv, "field 'contractNoTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.signCompanyTv = Utils.findRequiredViewAsType(source, R.id.signCompanyTv, "field 'signCompanyTv'", TextView.class);
    target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.signTimeTv, "field 'signTimeTv'", TextView.class);
    target.signStateTv = Utils.findRequiredViewAsType(source, R.id.signStateTv, "field 'signStateTv'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    // The sign time container is looked up as a LinearLayout so the adapter can hide the whole
    // block, not only the text.
    target.signTimeL = Utils.findRequiredViewAsType(source, R.id.signTimeL, "field 'signTimeL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyContractListAdapter.ViewHolder target = this.target;
    // Clearing is allowed once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractNoTv = null;
    target.titleTv = null;
    target.signCompanyTv = null;
    target.signTimeTv = null;
    target.signStateTv = null;
    target.confirm = null;
    target.signTimeL = null;
  }
}
