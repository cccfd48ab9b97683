/*
 * Binds PicturePreviewActivity's five view fields from a root view and forwards clicks on mBack
 * and mRightImage to its onViewClicked, while unbind reverses this. Each lookup throws an
 * exception naming the field when an id is missing or has the wrong view type, so the root view
 * must hold every id. unbind may run only once.
 */
package com.wj.ps.home.supplementsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  private View view7f090b2b;

  /**
   * Holds the mRightImage view so unbind can detach its listener after the activity's own field
   * has already been nulled.
   */
  private View view7f090c49;

  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    view7f090b2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    // mRightImage is both a field and a click target, so it is looked up untyped first, then cast,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.mRightImage, "field 'mRightImage' and method 'onViewClicked'");
    target.mRightImage = Utils.castView(view, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    view7f090c49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPreViewPhoto = Utils.findRequiredViewAsType(source, R.id.mPreView_Photo, "field 'mPreViewPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // A second call ends here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mPreViewPhoto = null;

    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
    view7f090c49.setOnClickListener(null);
    view7f090c49 = null;
  }
}
