/*
 * Connects TaskHomeFragment's view fields to views found by id in its inflated layout and sends
 * clicks on btnTask to the fragment's onClick. unbind reverses this once, clearing the fields and
 * the click listener.
 */
package com.wj.ps.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.view.DropdownButton;

public class TaskHomeFragment_ViewBinding implements Unbinder {
  private TaskHomeFragment target;

  /**
   * Keeps the btnTask view so unbind can remove its click listener.
   */
  private View view7f0905b6;

  public TaskHomeFragment_ViewBinding(final TaskHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here at bind time.
    target.fr_task = Utils.findRequiredView(source, R.id.fr_task, "field 'fr_task'");
    target.drop1 = Utils.findRequiredViewAsType(source, R.id.drop1, "field 'drop1'", DropdownButton.class);
    target.drop2 = Utils.findRequiredViewAsType(source, R.id.drop2, "field 'drop2'", DropdownButton.class);
    target.drop3 = Utils.findRequiredViewAsType(source, R.id.drop3, "field 'drop3'", DropdownButton.class);
    target.titleLi = Utils.findRequiredViewAsType(source, R.id.titleLi, "field 'titleLi'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnTask, "method 'onClick'");
    view7f0905b6 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw the exception above.
    this.target = null;

    target.fr_task = null;
    target.drop1 = null;
    target.drop2 = null;
    target.drop3 = null;
    target.titleLi = null;
    target.mListView = null;

    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
  }
}
