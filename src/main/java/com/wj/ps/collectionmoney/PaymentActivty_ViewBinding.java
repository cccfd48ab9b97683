/*
 * Connects PaymentActivty to its layout. The constructor looks up each view by id and stores it in
 * the activity's field. For the six tappable views it also attaches a debouncing listener that
 * forwards to onViewClicked. Those six views are kept here so unbind can detach their listeners
 * and drop every view reference; after that the binding cannot be used again.
 */
package com.wj.ps.collectionmoney;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PaymentActivty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private PaymentActivty target;

  /**
   * Only views that carry click listeners are kept, so unbind can remove those listeners.
   */
  private View backView;
  private View pTransferAccountsView;
  private View pCashView;
  private View btButtonView;
  private View mImageOtherView;
  private View addDeductionView;

  public PaymentActivty_ViewBinding(PaymentActivty target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivty_ViewBinding(final PaymentActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the layout lacks this
    // id, so a missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'Back' and method 'onViewClicked'");
    target.Back = Utils.castView(view, R.id.mBack, "field 'Back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first one is handled.
    // Every tappable view routes to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated are looked up and cast in one step, with no listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.paymentRmb = Utils.findRequiredViewAsType(source, R.id.payment_Rmb, "field 'paymentRmb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.P_transfer_accounts, "field 'PTransferAccounts' and method 'onViewClicked'");
    target.PTransferAccounts = Utils.castView(view, R.id.P_transfer_accounts, "field 'PTransferAccounts'", LinearLayout.class);
    pTransferAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.P_cash, "field 'PCash' and method 'onViewClicked'");
    target.PCash = Utils.castView(view, R.id.P_cash, "field 'PCash'", LinearLayout.class);
    pCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mContentNumber = Utils.findRequiredViewAsType(source, R.id.content_number, "field 'mContentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_button, "field 'btButton' and method 'onViewClicked'");
    target.btButton = Utils.castView(view, R.id.bt_button, "field 'btButton'", Button.class);
    btButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.mImage_1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.mImage_2, "field 'mImage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mImage_Other, "field 'mImageOther' and method 'onViewClicked'");
    target.mImageOther = Utils.castView(view, R.id.mImage_Other, "field 'mImageOther'", TextView.class);
    mImageOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_Deduction, "field 'addDeduction' and method 'onViewClicked'");
    target.addDeduction = Utils.castView(view, R.id.add_Deduction, "field 'addDeduction'", Button.class);
    addDeductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // icAppte2x and POther are bound but get no listener; the other-option tap target is
    // mImage_Other.
    target.icAppte2x = Utils.findRequiredViewAsType(source, R.id.ic_appte2x, "field 'icAppte2x'", ImageView.class);
    target.mActual = Utils.findRequiredViewAsType(source, R.id.mActual, "field 'mActual'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.POther = Utils.findRequiredViewAsType(source, R.id.P_Other, "field 'POther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentActivty target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object may still exist; any later
    // use of them fails.
    target.Back = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.paymentRmb = null;
    target.PTransferAccounts = null;
    target.PCash = null;
    target.etContent = null;
    target.mContentNumber = null;
    target.btButton = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImageOther = null;
    target.addDeduction = null;
    target.icAppte2x = null;
    target.mActual = null;
    target.llLayout = null;
    target.POther = null;

    // Listeners are removed as well, because each one references the activity and would keep it
    // reachable from the views.
    backView.setOnClickListener(null);
    backView = null;
    pTransferAccountsView.setOnClickListener(null);
    pTransferAccountsView = null;
    pCashView.setOnClickListener(null);
    pCashView = null;
    btButtonView.setOnClickListener(null);
    btButtonView = null;
    mImageOtherView.setOnClickListener(null);
    mImageOtherView = null;
    addDeductionView.setOnClickListener(null);
    addDeductionView = null;
  }
}
