/*
 * Wires clicks on the carSelect view to RegisterCarActivity.onClickCarSelect and removes that
 * listener on unbind. There are no bound fields to clear.
 */
package com.wj.ps.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class RegisterCarActivity_ViewBinding implements Unbinder {
  private RegisterCarActivity target;

  private View carSelectView;

  public RegisterCarActivity_ViewBinding(RegisterCarActivity target) {
    // With the decor view as root, carSelect is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCarActivity_ViewBinding(final RegisterCarActivity target, View source) {
    this.target = target;

    View view;
    // Throws if carSelect is missing from the layout, naming onClickCarSelect in the message.
    view = Utils.findRequiredView(source, R.id.carSelect, "method 'onClickCarSelect'");
    carSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarSelect();
      }
    });
  }

  @Override
  public void unbind() {
    // The field itself is nulled here, and a second call still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    carSelectView.setOnClickListener(null);
    carSelectView = null;
  }
}
