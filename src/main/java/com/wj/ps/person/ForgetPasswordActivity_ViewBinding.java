/*
 * Binds the six ForgetPasswordActivity views to their fields and sends taps on getCode and
 * btn_submit to the activity's onClick. ButterKnife.bind in the activity's onCreate creates this
 * binding. The activity's onDestroy then calls unbind, which nulls the fields and detaches both
 * listeners. A second call throws.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The two click-bound views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View mGetCodeView;

  private View mSubmitView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searching from the decor view lets the ids sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", Button.class);
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which switches on the view id to choose between
        // the code request and the reset.
        target.onClick(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    target.passTo = Utils.findRequiredViewAsType(source, R.id.passTo, "field 'passTo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mob = null;
    target.getCode = null;
    target.code = null;
    target.pass = null;
    target.passTo = null;
    target.btnSubmit = null;

    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
