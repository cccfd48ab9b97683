/*
 * Binds UploadHistoryActivity's four view fields to the layout and routes taps on mBack to
 * onViewClicked, which finishes the activity. The other three views are looked up and cast without
 * listeners. unbind nulls the fields, removes the back listener and may run once per binding.
 */
package com.wj.ps.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class UploadHistoryActivity_ViewBinding implements Unbinder {
  private UploadHistoryActivity target;

  /**
   * Only the back view has a listener, so it is the only view kept for unbind to detach.
   */
  private View viewBack;

  @UiThread
  public UploadHistoryActivity_ViewBinding(UploadHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadHistoryActivity_ViewBinding(final UploadHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'Back' and method 'onViewClicked'");
    target.Back = Utils.castView(view, R.id.mBack, "field 'Back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.RightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'RightEnter'", TextView.class);
    target.XRView = Utils.findRequiredViewAsType(source, R.id.XRView, "field 'XRView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadHistoryActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.mTitle = null;
    target.RightEnter = null;
    target.XRView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
