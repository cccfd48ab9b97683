/*
 * Wires seven views of ViewTraceaCodeActivity to their layout ids and clears them again, following
 * the ButterKnife Unbinder pattern. Construction looks up every view at once, so the activity's
 * layout must already be in place. unbind nulls the same fields and may run only once.
 */
package com.wj.ps.qrcode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ViewTraceaCodeActivity_ViewBinding implements Unbinder {
  private ViewTraceaCodeActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set.
   */
  public ViewTraceaCodeActivity_ViewBinding(ViewTraceaCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewTraceaCodeActivity_ViewBinding(ViewTraceaCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mysc = Utils.findRequiredViewAsType(source, R.id.mysc, "field 'mysc'", TextView.class);
    target.ysc = Utils.findRequiredViewAsType(source, R.id.ysc, "field 'ysc'", TextView.class);
    target.wsc = Utils.findRequiredViewAsType(source, R.id.wsc, "field 'wsc'", TextView.class);
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.mView1, "field 'mView1'", TextView.class);
    target.mView2 = Utils.findRequiredViewAsType(source, R.id.mView2, "field 'mView2'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewTraceaCodeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mysc = null;
    target.ysc = null;
    target.wsc = null;
    target.mView1 = null;
    target.mView2 = null;
  }
}
