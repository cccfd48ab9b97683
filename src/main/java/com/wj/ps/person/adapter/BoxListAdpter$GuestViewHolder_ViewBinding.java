/*
 * Fills a GuestViewHolder's five text fields from its item view and throws if any id is missing or
 * is not a TextView. unbind sets the fields back to null and works once; a second call throws
 * IllegalStateException.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class BoxListAdpter$GuestViewHolder_ViewBinding implements Unbinder {
  private BoxListAdpter.GuestViewHolder target;

  public BoxListAdpter$GuestViewHolder_ViewBinding(BoxListAdpter.GuestViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    BoxListAdpter.GuestViewHolder target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_type_name = null;
    target.tv_store = null;
    target.tv_time = null;
    target.tv_num = null;
  }
}
