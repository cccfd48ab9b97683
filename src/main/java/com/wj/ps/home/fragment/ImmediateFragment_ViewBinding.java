/*
 * Fills ImmediateFragment's mXRecyclerView from the inflated layout and clears it again in unbind,
 * which throws if called a second time.
 */
package com.wj.ps.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.R;

public class ImmediateFragment_ViewBinding implements Unbinder {
  private ImmediateFragment target;

  public ImmediateFragment_ViewBinding(ImmediateFragment target, View source) {
    this.target = target;

    // Throws if the mXRecyclerView id is absent or is not an XRecyclerView.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImmediateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
