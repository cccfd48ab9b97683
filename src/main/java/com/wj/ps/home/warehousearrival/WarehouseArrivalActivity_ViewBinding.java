/*
 * Connects the views of the warehouse arrival screen to fields on WarehouseArrivalActivity. Clicks
 * on the back layout, the commit button and the mDImageView image are all sent to the activity's
 * single onViewClicked method, which tells them apart by view id. The constructor looks up every
 * view before the screen is used. unbind later clears those fields and removes the three
 * listeners. A binding can be unbound once; a second call throws.
 */
package com.wj.ps.home.warehousearrival;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class WarehouseArrivalActivity_ViewBinding implements Unbinder {
  private WarehouseArrivalActivity target;

  /**
   * Kept apart from target.mBack so unbind can still reach the view and remove its listener after
   * the activity field has been set to null; mCommitView and mDImageViewView serve the same
   * purpose.
   */
  private View mBackView;

  private View mCommitView;

  private View mDImageViewView;

  public WarehouseArrivalActivity_ViewBinding(WarehouseArrivalActivity target) {
    // The decor view is searched by default, so setContentView must run before this constructor,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseArrivalActivity_ViewBinding(final WarehouseArrivalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on back or commit reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRange = Utils.findRequiredViewAsType(source, R.id.mRange, "field 'mRange'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.mPosition, "field 'mPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mDImageView, "field 'mDImageView' and method 'onViewClicked'");
    target.mDImageView = Utils.castView(view, R.id.mDImageView, "field 'mDImageView'", ImageView.class);
    mDImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WarehouseArrivalActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRange = null;
    target.mPosition = null;
    target.mCommit = null;
    target.mLinearLayout = null;
    target.mDImageView = null;
    target.mImageView = null;

    // The listeners are removed through the stored views because the activity's matching fields
    // were nulled just above.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
    mDImageViewView.setOnClickListener(null);
    mDImageViewView = null;
  }
}
