/*
 * Binds DetailedActivity's annotated views. The constructor finds each view in a root view, casts
 * it to the field's type, assigns it to the activity, and gives the back button a debounced
 * listener that forwards taps to onViewClicked. unbind clears the fields, detaches the listener
 * and drops the activity, so a second call throws.
 */
package com.wj.ps.home.redenvelopes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DetailedActivity_ViewBinding implements Unbinder {
  private DetailedActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View mBackView;

  public DetailedActivity_ViewBinding(DetailedActivity target) {
    // The decor view is the lookup root, so this only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DetailedActivity_ViewBinding(final DetailedActivity target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View because it is used for both the field and the listener; if the layout
    // lacks this id, the error names both.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The debouncing listener ignores taps that come in quick succession, so one tap calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
    target.RTLayput = Utils.findRequiredViewAsType(source, R.id.RT_layput, "field 'RTLayput'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mRView = null;
    target.RTLayput = null;

    // Removing the listener stops the back button from keeping a reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
