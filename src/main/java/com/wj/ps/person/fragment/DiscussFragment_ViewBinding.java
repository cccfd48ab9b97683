/*
 * Binds DiscussFragment's text field and submit button from its inflated view and forwards
 * debounced button clicks to the fragment's onClick. unbind clears both fields and the listener,
 * and a second unbind throws IllegalStateException.
 */
package com.wj.ps.person.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DiscussFragment_ViewBinding implements Unbinder {
  private DiscussFragment target;

  private View btnSubmitView;

  public DiscussFragment_ViewBinding(final DiscussFragment target, View source) {
    this.target = target;

    View view;
    target.newPass1 = Utils.findRequiredViewAsType(source, R.id.newPass1, "field 'newPass1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DiscussFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPass1 = null;
    target.btnSubmit = null;

    // Clearing the listener keeps the button from referring back to the fragment once it is
    // unbound.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
