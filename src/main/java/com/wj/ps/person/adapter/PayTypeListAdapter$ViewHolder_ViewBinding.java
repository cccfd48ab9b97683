/*
 * Looks up the name text view and the checkImage image view of a PayTypeListAdapter.ViewHolder
 * inside its row view, and nulls them again in unbind.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PayTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayTypeListAdapter.ViewHolder target;

  public PayTypeListAdapter$ViewHolder_ViewBinding(PayTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.checkImage, "field 'checkImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayTypeListAdapter.ViewHolder target = this.target;
    // Clearing twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.checkImage = null;
  }
}
