/*
 * Connects a TaskFragment to views in its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's fields, and sends clicks on the taskHistory view to
 * OnClick through a debouncing listener. unbind clears those fields and the listener, and a second
 * call throws IllegalStateException.
 */
package com.wj.ps.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * Holds the taskHistory view so unbind can remove its click listener, which captures the
   * fragment as target.
   */
  private View view7f090116;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.fr_task = Utils.findRequiredView(source, R.id.fr_task, "field 'fr_task'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.taskHistory, "method 'OnClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fr_task = null;
    target.mListView = null;

    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
