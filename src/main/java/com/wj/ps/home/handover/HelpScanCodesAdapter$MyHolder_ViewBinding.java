/*
 * Fills the four row-view fields of a HelpScanCodesAdapter holder from an inflated row and nulls
 * them on unbind. Each id is required, so a layout that lacks one, or types it differently, fails
 * when the holder is created.
 */
package com.wj.ps.home.handover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class HelpScanCodesAdapter$MyHolder_ViewBinding implements Unbinder {
  private HelpScanCodesAdapter.MyHolder target;

  public HelpScanCodesAdapter$MyHolder_ViewBinding(HelpScanCodesAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.im_mChoiceImage = Utils.findRequiredViewAsType(source, R.id.im_mChoiceImage, "field 'im_mChoiceImage'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpScanCodesAdapter.MyHolder target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_mChoiceImage = null;
    target.tv_right = null;
    target.tv_left = null;
    target.ll_content = null;
  }
}
