/*
 * Binds NameRzActivity's confirm button and its nameEdit and cardEdit fields from a view tree, and
 * sends debounced clicks on confirm and cardEdit to the activity's onClick. The constructor sets
 * the fields and listeners, and unbind undoes both; unbind may run only once, because a second
 * call throws.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class NameRzActivity_ViewBinding implements Unbinder {
  private NameRzActivity target;

  private View view7f0906b8;

  private View view7f09062a;

  /**
   * Searches from the window's decor view, so all three views must be inside the activity's
   * content.
   */
  public NameRzActivity_ViewBinding(NameRzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameRzActivity_ViewBinding(final NameRzActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f0906b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    // cardEdit is a text field that also takes clicks, so tapping it reaches onClick the same way
    // the button does.
    view = Utils.findRequiredView(source, R.id.cardEdit, "field 'cardEdit' and method 'onClick'");
    target.cardEdit = Utils.castView(view, R.id.cardEdit, "field 'cardEdit'", EditText.class);
    view7f09062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NameRzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.nameEdit = null;
    target.cardEdit = null;

    // The stored views let the listeners be removed after the target's fields are nulled, so the
    // views stop holding the activity through the anonymous listeners.
    view7f0906b8.setOnClickListener(null);
    view7f0906b8 = null;
    view7f09062a.setOnClickListener(null);
    view7f09062a = null;
  }
}
