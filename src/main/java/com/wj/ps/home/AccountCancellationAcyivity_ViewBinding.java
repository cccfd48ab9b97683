/*
 * Connects the three clickable views of the account-cancellation layout to the activity's
 * onViewClicked, and removes those links on unbind. Each listener is debounced, so repeated taps
 * are not all passed on. The one-argument constructor searches from the window's decor view.
 * findRequiredView fails if an id is absent from the layout. unbind may run only once; the null
 * target marks it as done.
 */
package com.wj.ps.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AccountCancellationAcyivity_ViewBinding implements Unbinder {
  private AccountCancellationAcyivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same pattern holds for the next two
   * fields.
   */
  private View view7f0911c7;

  private View view7f090b40;

  private View view7f090b41;

  public AccountCancellationAcyivity_ViewBinding(AccountCancellationAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancellationAcyivity_ViewBinding(final AccountCancellationAcyivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_ph, "method 'onViewClicked'");
    view7f0911c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButton1, "method 'onViewClicked'");
    view7f090b40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButton2, "method 'onViewClicked'");
    view7f090b41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancellationAcyivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0911c7.setOnClickListener(null);
    view7f0911c7 = null;
    view7f090b40.setOnClickListener(null);
    view7f090b40 = null;
    view7f090b41.setOnClickListener(null);
    view7f090b41 = null;
  }
}
