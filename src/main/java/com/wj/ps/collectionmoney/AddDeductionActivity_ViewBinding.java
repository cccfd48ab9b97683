/*
 * Looks up each view of AddDeductionActivity's layout by resource id and stores it in the matching
 * field of the activity. Clicks on the commit button and on the back container both go to the
 * activity's onViewClicked. The constructor must run after the content view is set, because every
 * lookup is required and throws when an id is missing. unbind reverses this: it nulls every field,
 * detaches both click listeners and may run only once per instance.
 */
package com.wj.ps.collectionmoney;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AddDeductionActivity_ViewBinding implements Unbinder {
  private AddDeductionActivity target;

  /**
   * Kept so unbind can detach the commit button's click listener; the back view is held the same
   * way in the next field.
   */
  private View view7f090692;

  private View view7f090b2b;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole layout set through
   * setContentView.
   */
  public AddDeductionActivity_ViewBinding(AddDeductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeductionActivity_ViewBinding(final AddDeductionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // Fetched untyped first because the same view becomes both the commit field and a click
    // source; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view7f090692 = view;
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and commit share onViewClicked, so the activity has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'Back' and method 'onViewClicked'");
    target.Back = Utils.castView(view, R.id.mBack, "field 'Back'", LinearLayout.class);
    view7f090b2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.edRefundGoods = Utils.findRequiredViewAsType(source, R.id.ed_refund_goods, "field 'edRefundGoods'", EditText.class);
    target.edCustomerComplain = Utils.findRequiredViewAsType(source, R.id.ed_customer_complain, "field 'edCustomerComplain'", EditText.class);
    target.CashCoupon = Utils.findRequiredViewAsType(source, R.id.Cash_Coupon, "field 'CashCoupon'", TextView.class);
    target.edCashCoupon = Utils.findRequiredViewAsType(source, R.id.ed_Cash_coupon, "field 'edCashCoupon'", EditText.class);
    target.Discount = Utils.findRequiredViewAsType(source, R.id.Discount, "field 'Discount'", TextView.class);
    target.edExercise = Utils.findRequiredViewAsType(source, R.id.ed_exercise, "field 'edExercise'", EditText.class);
    target.TotalSum = Utils.findRequiredViewAsType(source, R.id.Total_sum, "field 'TotalSum'", TextView.class);
    target.mTotalDeductions = Utils.findRequiredViewAsType(source, R.id.Total_deductions, "field 'mTotalDeductions'", TextView.class);
    target.mActual = Utils.findRequiredViewAsType(source, R.id.Actual, "field 'mActual'", TextView.class);
    target.rlview = Utils.findRequiredViewAsType(source, R.id.rlview, "field 'rlview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddDeductionActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.commit = null;
    target.Back = null;
    target.mRightEnter = null;
    target.edRefundGoods = null;
    target.edCustomerComplain = null;
    target.CashCoupon = null;
    target.edCashCoupon = null;
    target.Discount = null;
    target.edExercise = null;
    target.TotalSum = null;
    target.mTotalDeductions = null;
    target.mActual = null;
    target.rlview = null;

    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
  }
}
