/*
 * Looks up the icon and label views of one share grid cell by id and stores them in a
 * ShareDialog.ViewHolder. unbind later nulls those two fields and drops the stored target.
 */
package com.wj.ps.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ShareDialog$ViewHolder_ViewBinding implements Unbinder {
  private ShareDialog.ViewHolder target;

  public ShareDialog$ViewHolder_ViewBinding(ShareDialog.ViewHolder target, View source) {
    this.target = target;

    target.im_id = Utils.findRequiredViewAsType(source, R.id.im_id, "field 'im_id'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialog.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_id = null;
    target.tv_name = null;
  }
}
