/*
 * Connects PaymentResultActivty to its layout. Each view is looked up by id into the activity's
 * fields, and the back row and the button get debouncing listeners that both call onViewClicked.
 * unbind clears those fields and listeners, and a second call to it throws.
 */
package com.wj.ps.collectionmoney;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PaymentResultActivty_ViewBinding implements Unbinder {
  private PaymentResultActivty target;

  /**
   * Kept only so unbind can detach the two click listeners.
   */
  private View backView;
  private View btButtonView;

  public PaymentResultActivty_ViewBinding(PaymentResultActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentResultActivty_ViewBinding(final PaymentResultActivty target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, so a mismatch between
    // layout and activity shows up when binding.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'Back' and method 'onViewClicked'");
    target.Back = Utils.castView(view, R.id.mBack, "field 'Back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_button, "field 'btButton' and method 'onViewClicked'");
    target.btButton = Utils.castView(view, R.id.bt_button, "field 'btButton'", Button.class);
    btButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result icon, message and amount are display-only and get no listener.
    target.prImage = Utils.findRequiredViewAsType(source, R.id.pr_Image, "field 'prImage'", ImageView.class);
    target.pResult = Utils.findRequiredViewAsType(source, R.id.p_result, "field 'pResult'", TextView.class);
    target.pRMB = Utils.findRequiredViewAsType(source, R.id.p_RMB, "field 'pRMB'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentResultActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.btButton = null;
    target.prImage = null;
    target.pResult = null;
    target.pRMB = null;

    backView.setOnClickListener(null);
    backView = null;
    btButtonView.setOnClickListener(null);
    btButtonView = null;
  }
}
