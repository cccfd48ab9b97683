/*
 * Assigns the nine views of a CorrectAddressAdapter.MyViewHolde from its item view: seven
 * TextViews and two LinearLayouts. Each lookup throws if the id is missing or the view has another
 * type. unbind nulls all nine fields and can run once; a later call throws IllegalStateException.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class CorrectAddressAdapter$MyViewHolde_ViewBinding implements Unbinder {
  private CorrectAddressAdapter.MyViewHolde target;

  public CorrectAddressAdapter$MyViewHolde_ViewBinding(CorrectAddressAdapter.MyViewHolde target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.mOrderNo, "field 'mOrderNo'", TextView.class);
    // The field mStateTime is filled from the view whose id is mStartTime, so the field and id
    // names differ here.
    target.mStateTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStateTime'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.mState, "field 'mState'", TextView.class);
    target.mEAVTime = Utils.findRequiredViewAsType(source, R.id.mEAVTime, "field 'mEAVTime'", TextView.class);
    target.mEAVTimeLayout = Utils.findRequiredViewAsType(source, R.id.mEAVTimeLayout, "field 'mEAVTimeLayout'", LinearLayout.class);
    target.mOpinion = Utils.findRequiredViewAsType(source, R.id.mOpinion, "field 'mOpinion'", TextView.class);
    target.mOpinionLayout = Utils.findRequiredViewAsType(source, R.id.mOpinionLayout, "field 'mOpinionLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CorrectAddressAdapter.MyViewHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAddress = null;
    target.mOrderNo = null;
    target.mStateTime = null;
    target.mState = null;
    target.mEAVTime = null;
    target.mEAVTimeLayout = null;
    target.mOpinion = null;
    target.mOpinionLayout = null;
  }
}
