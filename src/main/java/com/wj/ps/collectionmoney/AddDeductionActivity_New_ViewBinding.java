/*
 * Binds the views of AddDeductionActivity_New from a layout and clears them again, following the
 * pattern ButterKnife uses for its bindings. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target. mBack and commit also get debounced
 * click listeners that both forward to target.onViewClicked. Those two views are kept in fields so
 * unbind can detach their listeners after nulling every target field, and unbind may run only once
 * per binding.
 */
package com.wj.ps.collectionmoney;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AddDeductionActivity_New_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private AddDeductionActivity_New target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View mBackView;

  private View commitView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the activity's
   * whole content.
   */
  public AddDeductionActivity_New_ViewBinding(AddDeductionActivity_New target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is missing
   * from source, and castView throws when the view has a different type, so a layout lacking any
   * of these ids fails here rather than later with a null field.
   */
  public AddDeductionActivity_New_ViewBinding(final AddDeductionActivity_New target,
      View source) {
    this.target = target;

    View view;
    // The description text only feeds the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset for the previous click
    // has run on the main thread, so rapid repeated taps are merged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.TotalSum = Utils.findRequiredViewAsType(source, R.id.Total_sum, "field 'TotalSum'", TextView.class);
    target.edRefundGoods = Utils.findRequiredViewAsType(source, R.id.ed_refund_goods, "field 'edRefundGoods'", EditText.class);
    target.edCustomerComplain = Utils.findRequiredViewAsType(source, R.id.ed_customer_complain, "field 'edCustomerComplain'", EditText.class);
    target.CashCoupon = Utils.findRequiredViewAsType(source, R.id.Cash_Coupon, "field 'CashCoupon'", TextView.class);
    target.edCashCoupon = Utils.findRequiredViewAsType(source, R.id.ed_Cash_coupon, "field 'edCashCoupon'", EditText.class);
    target.Discount = Utils.findRequiredViewAsType(source, R.id.Discount, "field 'Discount'", TextView.class);
    target.edExercise = Utils.findRequiredViewAsType(source, R.id.ed_exercise, "field 'edExercise'", EditText.class);
    target.mTotalDeductions = Utils.findRequiredViewAsType(source, R.id.Total_deductions, "field 'mTotalDeductions'", TextView.class);
    target.mActual = Utils.findRequiredViewAsType(source, R.id.Actual, "field 'mActual'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.mRemarks, "field 'mRemarks'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // commit follows the same find, cast and listen steps as mBack, and its listener also calls
    // onViewClicked, which has to tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentNumber = Utils.findRequiredViewAsType(source, R.id.content_number, "field 'mContentNumber'", TextView.class);
    target.mThickening1 = Utils.findRequiredViewAsType(source, R.id.mThickening_1, "field 'mThickening1'", TextView.class);
    target.mThickening2 = Utils.findRequiredViewAsType(source, R.id.mThickening_2, "field 'mThickening2'", TextView.class);
    target.mThickening3 = Utils.findRequiredViewAsType(source, R.id.mThickening_3, "field 'mThickening3'", TextView.class);
    target.mOtherText = Utils.findRequiredViewAsType(source, R.id.mOther_text, "field 'mOtherText'", TextView.class);
    target.mOtherEdit = Utils.findRequiredViewAsType(source, R.id.mOther_edit, "field 'mOtherEdit'", EditText.class);
    target.SalesmanText = Utils.findRequiredViewAsType(source, R.id.Salesman_text, "field 'SalesmanText'", TextView.class);
    target.SalesmanEdit = Utils.findRequiredViewAsType(source, R.id.Salesman_edit, "field 'SalesmanEdit'", EditText.class);
    target.get_m_edit = Utils.findRequiredViewAsType(source, R.id.get_m_edit, "field 'get_m_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // target.
    AddDeductionActivity_New target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.TotalSum = null;
    target.edRefundGoods = null;
    target.edCustomerComplain = null;
    target.CashCoupon = null;
    target.edCashCoupon = null;
    target.Discount = null;
    target.edExercise = null;
    target.mTotalDeductions = null;
    target.mActual = null;
    target.mNumber = null;
    target.mRemarks = null;
    target.mRecyclerView = null;
    target.commit = null;
    target.mContentNumber = null;
    target.mThickening1 = null;
    target.mThickening2 = null;
    target.mThickening3 = null;
    target.mOtherText = null;
    target.mOtherEdit = null;
    target.SalesmanText = null;
    target.SalesmanEdit = null;
    target.get_m_edit = null;

    // Listeners are removed through the stored views rather than through target, because the
    // target fields were already nulled above.
    mBackView.setOnClickListener(null);
    mBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
