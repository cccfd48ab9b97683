/*
 * Binds PayMoneyActivity's list view and confirm button from a view tree and sends debounced
 * confirm clicks to the activity's onClick. unbind clears both fields and the listener, and throws
 * if the bindings were already cleared.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.SListView;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  private View view7f0906b8;

  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    // listView gets no listener, so it needs no stored view; only the confirm view is kept for
    // unbind.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SListView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f0906b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.confirm = null;

    // view7f0906b8 keeps the confirm view, so its listener can still be removed after
    // target.confirm was nulled above.
    view7f0906b8.setOnClickListener(null);
    view7f0906b8 = null;
  }
}
