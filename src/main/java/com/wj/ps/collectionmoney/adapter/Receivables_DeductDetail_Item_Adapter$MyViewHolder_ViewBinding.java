/*
 * Binds and releases the single image view of the deduction-detail item holder. The constructor
 * finds the required ImageView in the item view and stores it in the holder, and unbind clears it.
 */
package com.wj.ps.collectionmoney.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class Receivables_DeductDetail_Item_Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private Receivables_DeductDetail_Item_Adapter.MyViewHolder target;

  public Receivables_DeductDetail_Item_Adapter$MyViewHolder_ViewBinding(Receivables_DeductDetail_Item_Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    Receivables_DeductDetail_Item_Adapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
