/*
 * Connects the activity's fields to views found by id under a root view, and routes clicks on five
 * of them to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. Each clickable view is also kept here, so unbind can remove its listener after clearing
 * every bound field. unbind works once; a second call throws.
 */
package com.wj.ps.income.balance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  /**
   * These fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view7f090b2b;

  private View view7f090c4a;

  private View view7f090056;

  private View view7f090692;

  private View view7f090140;

  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'Back' and method 'onViewClicked'");
    target.Back = Utils.castView(view, R.id.mBack, "field 'Back'", LinearLayout.class);
    view7f090b2b = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the activity's
    // single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up and cast to the field's type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRight_Enter, "field 'mRightEnter' and method 'onViewClicked'");
    target.mRightEnter = Utils.castView(view, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    view7f090c4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Bank = Utils.findRequiredViewAsType(source, R.id.Bank, "field 'Bank'", TextView.class);
    target.BankNumber = Utils.findRequiredViewAsType(source, R.id.Bank_Number, "field 'BankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.PutForward_Explain, "field 'PutForwardExplain' and method 'onViewClicked'");
    target.PutForwardExplain = Utils.castView(view, R.id.PutForward_Explain, "field 'PutForwardExplain'", LinearLayout.class);
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nimber = Utils.findRequiredViewAsType(source, R.id.nimber, "field 'nimber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Explain = Utils.findRequiredViewAsType(source, R.id.Explain, "field 'Explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bankNone, "field 'bankNone' and method 'onViewClicked'");
    target.bankNone = Utils.castView(view, R.id.bankNone, "field 'bankNone'", LinearLayout.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.BankID = Utils.findRequiredViewAsType(source, R.id.Bank_ID, "field 'BankID'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PutForwardActivity target = this.target;
    // target doubles as the bound flag: it is nulled here, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Back = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.Bank = null;
    target.BankNumber = null;
    target.PutForwardExplain = null;
    target.nimber = null;
    target.commit = null;
    target.Explain = null;
    target.bankNone = null;
    target.BankID = null;
    target.llLayout = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listener classes.
    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
    view7f090c4a.setOnClickListener(null);
    view7f090c4a = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
  }
}
