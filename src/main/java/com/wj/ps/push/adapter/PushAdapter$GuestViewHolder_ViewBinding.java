/*
 * Fills the title and con text fields of a PushAdapter row holder from its row view, and clears
 * them on unbind so the holder drops its view references.
 */
package com.wj.ps.push.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PushAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private PushAdapter.GuestViewHolder target;

  public PushAdapter$GuestViewHolder_ViewBinding(PushAdapter.GuestViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.con = Utils.findRequiredViewAsType(source, R.id.con, "field 'con'", TextView.class);
  }

  @Override
  public void unbind() {
    PushAdapter.GuestViewHolder target = this.target;
    // Running unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.con = null;
  }
}
