/*
 * Links ErrorView's four annotated fields to views found by id, and clears them again on unbind.
 * The constructor looks up each id under source and casts the result to the field's type. A
 * missing id makes the lookup fail with a message that names the field. unbind may run only once;
 * a second call throws because target is already null.
 */
package com.wj.ps.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ErrorView_ViewBinding implements Unbinder {
  private ErrorView target;

  @UiThread
  public ErrorView_ViewBinding(ErrorView target) {
    // The view itself serves as the root for the search.
    this(target, target);
  }

  @UiThread
  public ErrorView_ViewBinding(ErrorView target, View source) {
    this.target = target;

    target.mErrorLayout = Utils.findRequiredView(source, R.id.layout_error, "field 'mErrorLayout'");
    target.mErrorTipsView = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mErrorTipsView'", TextView.class);
    target.mReloadBtn = Utils.findRequiredViewAsType(source, R.id.btn_error_reload, "field 'mReloadBtn'", Button.class);
    target.mCheckBtn = Utils.findRequiredViewAsType(source, R.id.btn_error_check_network, "field 'mCheckBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorLayout = null;
    target.mErrorTipsView = null;
    target.mReloadBtn = null;
    target.mCheckBtn = null;
  }
}
