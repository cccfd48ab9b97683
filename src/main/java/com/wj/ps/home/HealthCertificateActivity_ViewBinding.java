/*
 * Wires a HealthCertificateActivity's views to its fields and sends clicks on the commit button
 * and both time fields to the activity's onViewClicked. The constructor looks up each required
 * view under the source root and fails if one is missing or of the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind may run only once; it nulls the
 * activity's fields and the kept views.
 */
package com.wj.ps.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class HealthCertificateActivity_ViewBinding implements Unbinder {
  private HealthCertificateActivity target;

  /**
   * Kept here because unbind nulls target.mCommit first but still needs this view to remove its
   * listener.
   */
  private View mCommitView;

  private View mStartTimeView;

  private View mEndTimeView;

  public HealthCertificateActivity_ViewBinding(HealthCertificateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HealthCertificateActivity_ViewBinding(final HealthCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    mCommitView = view;
    // The debouncing listener ignores a second click that arrives before its reset runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStartTime, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    mStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEndTime, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    mEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthCertificateActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.mCommit = null;
    target.mStartTime = null;
    target.mEndTime = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    mCommitView.setOnClickListener(null);
    mCommitView = null;
    mStartTimeView.setOnClickListener(null);
    mStartTimeView = null;
    mEndTimeView.setOnClickListener(null);
    mEndTimeView = null;
  }
}
