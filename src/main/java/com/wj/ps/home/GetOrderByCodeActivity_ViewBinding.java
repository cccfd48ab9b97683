/*
 * Binds the views of GetOrderByCodeActivity by id onto its fields. It routes clicks on the
 * flashlight icon, toolbar and enter button to onViewClicked through debouncing listeners. unbind
 * undoes all of it.
 */
package com.wj.ps.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GetOrderByCodeActivity_ViewBinding implements Unbinder {
  private GetOrderByCodeActivity target;

  private View openLightClick;
  private View toolbarClick;
  private View enterClick;

  public GetOrderByCodeActivity_ViewBinding(GetOrderByCodeActivity target) {
    // Looks views up under the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GetOrderByCodeActivity_ViewBinding(final GetOrderByCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field or method in
    // the message.
    view = Utils.findRequiredView(source, R.id.openLight, "field 'openLight' and method 'onViewClicked'");
    target.openLight = Utils.castView(view, R.id.openLight, "field 'openLight'", ImageView.class);
    openLightClick = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_order = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'et_order'", EditText.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "method 'onViewClicked'");
    enterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetOrderByCodeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openLight = null;
    target.et_order = null;
    target.mFlowLayout = null;

    // Listeners are detached so the views stop referencing the activity through these anonymous
    // classes.
    openLightClick.setOnClickListener(null);
    openLightClick = null;
    toolbarClick.setOnClickListener(null);
    toolbarClick = null;
    enterClick.setOnClickListener(null);
    enterClick = null;
  }
}
