/*
 * Looks up the container layout that IntegraActivity embeds its web view in. unbind clears that
 * field and fails if called a second time.
 */
package com.wj.ps.home.webactivity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class IntegraActivity_ViewBinding implements Unbinder {
  private IntegraActivity target;

  public IntegraActivity_ViewBinding(IntegraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegraActivity_ViewBinding(IntegraActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntegraActivity target = this.target;
    // A null target shows this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
