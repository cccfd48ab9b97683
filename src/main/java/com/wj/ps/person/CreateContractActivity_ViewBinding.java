/*
 * Looks up the animation image and its surrounding layout in CreateContractActivity by id and
 * assigns them to the activity's fields. unbind nulls them again and throws if called twice.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class CreateContractActivity_ViewBinding implements Unbinder {
  private CreateContractActivity target;

  public CreateContractActivity_ViewBinding(CreateContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateContractActivity_ViewBinding(CreateContractActivity target, View source) {
    this.target = target;

    // Binding throws at once if either id is missing from the layout.
    target.ani = Utils.findRequiredViewAsType(source, R.id.ani, "field 'ani'", ImageView.class);
    target.waitBuyLi = Utils.findRequiredViewAsType(source, R.id.wait_buy_Li, "field 'waitBuyLi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateContractActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ani = null;
    target.waitBuyLi = null;
  }
}
