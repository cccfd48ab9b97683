/*
 * Attaches every view field of the deduction-detail row holder to the view with the matching id
 * inside that row, and clears those fields again on unbind. The constructor looks up each field
 * with Utils.findRequiredViewAsType, which throws if the id is absent from the row or the view has
 * a different type. The stored target is the only state shared between the two methods. It lets
 * unbind reach the fields and marks whether the bindings are still active.
 */
package com.wj.ps.collectionmoney.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class Receivables_DeductDetail_Adapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, then null; unbind uses that null to detect
   * a second call.
   */
  private Receivables_DeductDetail_Adapter.MyViewHolder target;

  /**
   * source is the row's root view, so every id below must exist in the layout inflated for the
   * row; the quoted field name only labels the error raised when a lookup fails.
   */
  public Receivables_DeductDetail_Adapter$MyViewHolder_ViewBinding(Receivables_DeductDetail_Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mRMB = Utils.findRequiredViewAsType(source, R.id.mRMB, "field 'mRMB'", TextView.class);
    target.mkk = Utils.findRequiredViewAsType(source, R.id.mkk, "field 'mkk'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.mState, "field 'mState'", TextView.class);
    // Ids and field names differ in spelling here and below (mImage_Xia feeds mImageXia,
    // mDeductionText_1 feeds mDeductionText1), so renaming an id means editing the id constant,
    // not the field.
    target.mImageXia = Utils.findRequiredViewAsType(source, R.id.mImage_Xia, "field 'mImageXia'", ImageView.class);
    target.mOpen = Utils.findRequiredViewAsType(source, R.id.mOpen, "field 'mOpen'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mDeductionText1 = Utils.findRequiredViewAsType(source, R.id.mDeductionText_1, "field 'mDeductionText1'", TextView.class);
    target.mDeductionText2 = Utils.findRequiredViewAsType(source, R.id.mDeductionText_2, "field 'mDeductionText2'", TextView.class);
    target.mDeductionLayout1 = Utils.findRequiredViewAsType(source, R.id.mDeductionLayout_1, "field 'mDeductionLayout1'", LinearLayout.class);
    target.mDeductionText3 = Utils.findRequiredViewAsType(source, R.id.mDeductionText_3, "field 'mDeductionText3'", TextView.class);
    target.mDeductionText4 = Utils.findRequiredViewAsType(source, R.id.mDeductionText_4, "field 'mDeductionText4'", TextView.class);
    target.mDeductionText5 = Utils.findRequiredViewAsType(source, R.id.mDeductionText_5, "field 'mDeductionText5'", TextView.class);
    target.mDeductionText6 = Utils.findRequiredViewAsType(source, R.id.mDeductionText_6, "field 'mDeductionText6'", TextView.class);
    target.mDeductionText7 = Utils.findRequiredViewAsType(source, R.id.mDeductionText_7, "field 'mDeductionText7'", TextView.class);
    target.mDeductionText8 = Utils.findRequiredViewAsType(source, R.id.mDeductionText_8, "field 'mDeductionText8'", TextView.class);
    target.mDeductionLayout2 = Utils.findRequiredViewAsType(source, R.id.mDeductionLayout_2, "field 'mDeductionLayout2'", LinearLayout.class);
    // The three RecyclerViews are bound like plain views; their layout managers and adapters are
    // set later, on each bind of the row.
    target.mDeductionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDeductionRecyclerView, "field 'mDeductionRecyclerView'", RecyclerView.class);
    target.deductRemark = Utils.findRequiredViewAsType(source, R.id.deductRemark, "field 'deductRemark'", TextView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_1, "field 'mRecyclerView1'", RecyclerView.class);
    target.auditRemark = Utils.findRequiredViewAsType(source, R.id.auditRemark, "field 'auditRemark'", TextView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_2, "field 'mRecyclerView2'", RecyclerView.class);
  }

  /**
   * Can run only once per binding: the second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    Receivables_DeductDetail_Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the null check above catches any later call even
    // though the local copy is still used below.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder keeps no view
    // references; a field added to one list must be added to the other.
    target.mRMB = null;
    target.mkk = null;
    target.mState = null;
    target.mImageXia = null;
    target.mOpen = null;
    target.mLinearLayout = null;
    target.mDeductionText1 = null;
    target.mDeductionText2 = null;
    target.mDeductionLayout1 = null;
    target.mDeductionText3 = null;
    target.mDeductionText4 = null;
    target.mDeductionText5 = null;
    target.mDeductionText6 = null;
    target.mDeductionText7 = null;
    target.mDeductionText8 = null;
    target.mDeductionLayout2 = null;
    target.mDeductionRecyclerView = null;
    target.deductRemark = null;
    target.mRecyclerView1 = null;
    target.auditRemark = null;
    target.mRecyclerView2 = null;
  }
}
