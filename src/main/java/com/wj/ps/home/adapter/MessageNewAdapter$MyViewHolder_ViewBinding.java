/*
 * Sets the group row holder's two arrow images, nested RecyclerView and two text views from the
 * row's view tree, and clears them on unbind. Each field is looked up by id and cast to the
 * declared class, so the row layout must contain all five ids with matching widget types.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MessageNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageNewAdapter.MyViewHolder target;

  public MessageNewAdapter$MyViewHolder_ViewBinding(MessageNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mMageSX1 = Utils.findRequiredViewAsType(source, R.id.mMageSX1, "field 'mMageSX1'", ImageView.class);
    // The nested list is bound like any other view; it is given its layout manager and adapter
    // later, when the row is bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMageSX2 = Utils.findRequiredViewAsType(source, R.id.mMageSX2, "field 'mMageSX2'", ImageView.class);
    target.mTextTop = Utils.findRequiredViewAsType(source, R.id.mTextTop, "field 'mTextTop'", TextView.class);
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.mText1, "field 'mText1'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNewAdapter.MyViewHolder target = this.target;
    // Rejects a repeated unbind, because the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMageSX1 = null;
    target.mRecyclerView = null;
    target.mMageSX2 = null;
    target.mTextTop = null;
    target.mText1 = null;
  }
}
