/*
 * Binds HistoryRecordActivity's annotated views. The constructor finds each view in a root view,
 * casts it to the field's type and stores it on the activity, and it gives the time view a
 * debounced listener that forwards taps to onViewClicked. unbind undoes all of this and can
 * succeed only once.
 */
package com.wj.ps.home.peractivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class HistoryRecordActivity_ViewBinding implements Unbinder {
  private HistoryRecordActivity target;

  /**
   * Kept here so that unbind can detach the listener after the activity's own field has been
   * nulled.
   */
  private View mTimeView;

  public HistoryRecordActivity_ViewBinding(HistoryRecordActivity target) {
    // The window's decor view is the root for lookups, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryRecordActivity_ViewBinding(final HistoryRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // listener; the description string names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.mTime, "field 'mTime' and method 'onViewClicked'");
    target.mTime = Utils.castView(view, R.id.mTime, "field 'mTime'", TextView.class);
    mTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryRecordActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mNumber = null;
    target.mTime = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    mTimeView.setOnClickListener(null);
    mTimeView = null;
  }
}
