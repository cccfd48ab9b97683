/*
 * Fills a receipt row holder's address, person and time text fields from the row view by id,
 * failing on an absent or mistyped view. unbind sets all three fields to null so the holder drops
 * its view references. Unbinding twice throws.
 */
package com.wj.ps.receipt.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ReceiptAdapter$ReciptViewHolder_ViewBinding implements Unbinder {
  private ReceiptAdapter.ReciptViewHolder target;

  public ReceiptAdapter$ReciptViewHolder_ViewBinding(ReceiptAdapter.ReciptViewHolder target,
      View source) {
    this.target = target;

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptAdapter.ReciptViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_person = null;
    target.tv_time = null;
  }
}
