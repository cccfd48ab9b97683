/*
 * Connects SelectBankCardActivity's annotated fields and its onClick handler to views in the
 * layout, and undoes that on unbind. The one-argument constructor uses the window's decor view as
 * the root for lookups. Clicks on cancle and commit go to target.onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class SelectBankCardActivity_ViewBinding implements Unbinder {
  private SelectBankCardActivity target;

  /**
   * These two hold the cancle and commit views so unbind can remove their click listeners.
   */
  private View view7f090607;
  private View view7f090692;

  @UiThread
  public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankCardActivity_ViewBinding(final SelectBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the view is missing or has another type.
    target.mSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.totaltext = Utils.findRequiredViewAsType(source, R.id.totaltext, "field 'totaltext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    view7f090607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankCardActivity target = this.target;
    // A second unbind call throws. Setting target to null first also stops this binding from
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshRecyclerView = null;
    target.totaltext = null;

    view7f090607.setOnClickListener(null);
    view7f090607 = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
  }
}
