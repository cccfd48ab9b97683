/*
 * Fills a TimeAdapter.GuestViewHolder's time and tag TextViews and its delete view, which may be
 * any View type, from views found by id in the given root. unbind nulls all three fields once;
 * calling it again throws IllegalStateException.
 */
package com.wj.ps.freetime.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TimeAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private TimeAdapter.GuestViewHolder target;

  public TimeAdapter$GuestViewHolder_ViewBinding(TimeAdapter.GuestViewHolder target, View source
  ) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind() {
    TimeAdapter.GuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.tag = null;
    target.delete = null;
  }
}
