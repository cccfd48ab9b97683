/*
 * Sets the fragment's list field from the inflated view when constructed and clears it on unbind.
 * A second unbind throws IllegalStateException because the first one sets target to null.
 */
package com.wj.ps.push.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshScroll;

public class TaskSendFragment_ViewBinding implements Unbinder {
  private TaskSendFragment target;

  public TaskSendFragment_ViewBinding(TaskSendFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a SwipeRefreshScroll.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshScroll.class);
  }

  @Override
  public void unbind() {
    TaskSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
