/*
 * Links each TextView of a HelpScanAdapter row holder to the matching view in the inflated row
 * layout, and clears those links on unbind. The constructor looks up eight views by id under
 * source and writes them straight into the holder's fields. unbind sets the same fields back to
 * null. The holder's constructor calls ButterKnife.bind, which creates this object.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class HelpScanAdapter$MyViewHolde_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null on the first unbind, which is how a repeated unbind is
   * detected.
   */
  private HelpScanAdapter.MyViewHolde target;

  public HelpScanAdapter$MyViewHolde_ViewBinding(HelpScanAdapter.MyViewHolde target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source, or if that view
    // is not a TextView. The quoted field name goes into that error message.
    target.mPeople = Utils.findRequiredViewAsType(source, R.id.mPeople, "field 'mPeople'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mDriver = Utils.findRequiredViewAsType(source, R.id.mDriver, "field 'mDriver'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.mOrderNo, "field 'mOrderNo'", TextView.class);
    target.mShouCode = Utils.findRequiredViewAsType(source, R.id.mShouCode, "field 'mShouCode'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.mSign, "field 'mSign'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpScanAdapter.MyViewHolde target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPeople = null;
    target.mTime = null;
    target.mDriver = null;
    target.mAddress = null;
    target.mOrderNo = null;
    target.mShouCode = null;
    target.mNumber = null;
    target.mSign = null;
  }
}
