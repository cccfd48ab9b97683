/*
 * ButterKnife Unbinder for AddOrderPopAdapter.MyView. The constructor finds mName, mPhone and
 * mLnLayout in the row view and stores them on the holder, and unbind clears them again.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AddOrderPopAdapter$MyView_ViewBinding implements Unbinder {
  private AddOrderPopAdapter.MyView target;

  public AddOrderPopAdapter$MyView_ViewBinding(AddOrderPopAdapter.MyView target, View source) {
    this.target = target;

    // The string names the field in the error ButterKnife raises when the id is missing from the
    // row or is of another view type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mLnLayout = Utils.findRequiredViewAsType(source, R.id.mLnLayout, "field 'mLnLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddOrderPopAdapter.MyView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPhone = null;
    target.mLnLayout = null;
  }
}
