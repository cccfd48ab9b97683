/*
 * Fills the six row-view fields of a HandoverAdapter holder from one inflated row and clears them
 * again on unbind. Each lookup is required, so a row layout that lacks any of these ids, or gives
 * one the wrong type, fails while the holder is built.
 */
package com.wj.ps.home.handover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class HandoverAdapter$MyHolder_ViewBinding implements Unbinder {
  private HandoverAdapter.MyHolder target;

  public HandoverAdapter$MyHolder_ViewBinding(HandoverAdapter.MyHolder target, View source) {
    this.target = target;

    target.mChoiceImage = Utils.findRequiredViewAsType(source, R.id.mChoice_Image, "field 'mChoiceImage'", ImageView.class);
    target.mPeople = Utils.findRequiredViewAsType(source, R.id.mPeople, "field 'mPeople'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.mDetails, "field 'mDetails'", LinearLayout.class);
    // ll_im is the tap target that toggles the row's check, while mDetails opens the order detail.
    target.ll_im = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'll_im'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HandoverAdapter.MyHolder target = this.target;
    // Unbinding twice throws; only the first call clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoiceImage = null;
    target.mPeople = null;
    target.mTime = null;
    target.mAddress = null;
    target.mDetails = null;
    target.ll_im = null;
  }
}
