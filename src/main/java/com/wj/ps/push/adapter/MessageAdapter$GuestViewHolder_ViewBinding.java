/*
 * Links each message row holder's title, unread marker, summary, date and clickable container to
 * views in the row layout, and nulls them all on unbind. Every lookup is required, so a row layout
 * lacking any of these ids, or holding a different view type under one, fails when the holder is
 * created. Unbinding the same holder twice throws IllegalStateException.
 */
package com.wj.ps.push.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MessageAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.GuestViewHolder target;

  public MessageAdapter$GuestViewHolder_ViewBinding(MessageAdapter.GuestViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.isVis = Utils.findRequiredViewAsType(source, R.id.isVis, "field 'isVis'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.parentLL = Utils.findRequiredViewAsType(source, R.id.parentLL, "field 'parentLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.GuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.isVis = null;
    target.content = null;
    target.date = null;
    target.parentLL = null;
  }
}
