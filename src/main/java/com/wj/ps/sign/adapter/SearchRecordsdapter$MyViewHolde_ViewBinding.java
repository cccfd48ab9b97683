/*
 * Wires a SearchRecordsdapter.MyViewHolde's mCon text and mImageView image to the views with those
 * ids inside source, failing through Utils.findRequiredViewAsType if one is missing or of the
 * wrong type. unbind nulls both fields and the target, so a second call throws.
 */
package com.wj.ps.sign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class SearchRecordsdapter$MyViewHolde_ViewBinding implements Unbinder {
  private SearchRecordsdapter.MyViewHolde target;

  public SearchRecordsdapter$MyViewHolde_ViewBinding(SearchRecordsdapter.MyViewHolde target,
      View source) {
    this.target = target;

    target.mCon = Utils.findRequiredViewAsType(source, R.id.mCon, "field 'mCon'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchRecordsdapter.MyViewHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCon = null;
    target.mImageView = null;
  }
}
