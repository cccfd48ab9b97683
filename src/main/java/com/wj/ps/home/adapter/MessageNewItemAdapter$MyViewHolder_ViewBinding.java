/*
 * Sets the notification row holder's text view and its divider view mView from the row's view
 * tree, and nulls both when unbound. mView is looked up without a cast, so any view type with that
 * id works.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MessageNewItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageNewItemAdapter.MyViewHolder target;

  public MessageNewItemAdapter$MyViewHolder_ViewBinding(MessageNewItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  public void unbind() {
    MessageNewItemAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mView = null;
  }
}
