/*
 * Binds the single picture view of the audit-image row holder by id and clears it on unbind, which
 * may be called only once.
 */
package com.wj.ps.collectionmoney.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class Receivables_DeductDetail_Item_2_Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private Receivables_DeductDetail_Item_2_Adapter.MyViewHolder target;

  public Receivables_DeductDetail_Item_2_Adapter$MyViewHolder_ViewBinding(Receivables_DeductDetail_Item_2_Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
  }

  /**
   * Nulls target first, so a repeated call throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    Receivables_DeductDetail_Item_2_Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
