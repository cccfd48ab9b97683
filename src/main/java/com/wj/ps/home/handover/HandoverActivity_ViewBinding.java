/*
 * Connects HandoverActivity's annotated fields to views in its layout and routes four clicks to
 * onViewClicked, then releases all of them in unbind. The one-argument constructor looks views up
 * from the window's decor view, so it must run after setContentView. A missing view or a wrong
 * type makes the lookup fail at bind time rather than later.
 */
package com.wj.ps.home.handover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class HandoverActivity_ViewBinding implements Unbinder {
  private HandoverActivity target;

  /**
   * Kept only so that unbind can detach the click listener; the same holds for the three view
   * fields below.
   */
  private View mBackView;

  private View mChoiceLayoutView;

  private View mCommitView;

  private View tvDriverHanderView;

  public HandoverActivity_ViewBinding(HandoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandoverActivity_ViewBinding(final HandoverActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The debounced listener forwards the tapped view, and onViewClicked tells the buttons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mChoice_Layout, "field 'mChoiceLayout' and method 'onViewClicked'");
    target.mChoiceLayout = Utils.castView(view, R.id.mChoice_Layout, "field 'mChoiceLayout'", LinearLayout.class);
    mChoiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", TextView.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click listener but no field on the activity, so only the listener's view is
    // stored and later cleared.
    view = Utils.findRequiredView(source, R.id.tv_driver_hander, "method 'onViewClicked'");
    tvDriverHanderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandoverActivity target = this.target;
    // Binding state is single-use: a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mChoiceLayout = null;
    target.mNumber = null;
    target.mCommit = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mChoiceLayoutView.setOnClickListener(null);
    mChoiceLayoutView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
    tvDriverHanderView.setOnClickListener(null);
    tvDriverHanderView = null;
  }
}
