/*
 * Binds the one annotated view of MyOrderNewSotreActivity, the swipe-refresh list, from a root
 * view and clears it again on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.wj.ps.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class MyOrderNewSotreActivity_ViewBinding implements Unbinder {
  private MyOrderNewSotreActivity target;

  public MyOrderNewSotreActivity_ViewBinding(MyOrderNewSotreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderNewSotreActivity_ViewBinding(MyOrderNewSotreActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrderNewSotreActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
