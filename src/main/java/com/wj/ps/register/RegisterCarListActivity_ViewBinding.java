/*
 * Binds RegisterCarListActivity's SwipeRefreshRecyclerView field from the layout on construction
 * and nulls it on unbind, which may run only once.
 */
package com.wj.ps.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class RegisterCarListActivity_ViewBinding implements Unbinder {
  private RegisterCarListActivity target;

  public RegisterCarListActivity_ViewBinding(RegisterCarListActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCarListActivity_ViewBinding(RegisterCarListActivity target, View source) {
    this.target = target;

    // Throws if mSwipeRefreshRecyclerView is missing or is not a SwipeRefreshRecyclerView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    RegisterCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
