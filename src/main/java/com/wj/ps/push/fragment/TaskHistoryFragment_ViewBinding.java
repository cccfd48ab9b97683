/*
 * Connects TaskHistoryFragment to its layout: the constructor finds the required
 * SwipeRefreshRecyclerView by id and stores it in mListView, and unbind clears it, throwing on any
 * call after the first.
 */
package com.wj.ps.push.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class TaskHistoryFragment_ViewBinding implements Unbinder {
  private TaskHistoryFragment target;

  @UiThread
  public TaskHistoryFragment_ViewBinding(TaskHistoryFragment target, View source) {
    this.target = target;

    // Fails with an exception when the id is missing or the view has another type; the quoted
    // field name appears in that message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw.
    this.target = null;

    target.mListView = null;
  }
}
