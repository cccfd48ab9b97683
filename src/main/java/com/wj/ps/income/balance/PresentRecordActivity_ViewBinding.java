/*
 * Binds PresentRecordActivity's four fields to its layout and forwards clicks on the back view to
 * onViewClicked. unbind nulls those fields and removes that single listener. It throws if it is
 * called a second time.
 */
package com.wj.ps.income.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PresentRecordActivity_ViewBinding implements Unbinder {
  private PresentRecordActivity target;

  /**
   * Keeps the back view so that unbind can detach its listener.
   */
  private View view7f090b2b;

  public PresentRecordActivity_ViewBinding(PresentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PresentRecordActivity_ViewBinding(final PresentRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'Back' and method 'onViewClicked'");
    target.Back = Utils.castView(view, R.id.mBack, "field 'Back'", LinearLayout.class);
    view7f090b2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // RightEnter is bound without a click listener; only the back view reacts to taps here.
    target.RightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'RightEnter'", TextView.class);
    target.PRRV = Utils.findRequiredViewAsType(source, R.id.PR_RV, "field 'PRRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PresentRecordActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.mTitle = null;
    target.RightEnter = null;
    target.PRRV = null;

    // Removing the listener drops the view's reference to the activity.
    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
  }
}
