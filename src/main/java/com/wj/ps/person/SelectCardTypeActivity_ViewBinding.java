/*
 * Binds SelectCardTypeActivity's listView field to the R.id.listView view, an SListView, and
 * clears it on unbind. The one-argument constructor looks the view up under the window's decor
 * view. The lookup throws if the view is absent or has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.wj.ps.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.SListView;

public class SelectCardTypeActivity_ViewBinding implements Unbinder {
  private SelectCardTypeActivity target;

  @UiThread
  public SelectCardTypeActivity_ViewBinding(SelectCardTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCardTypeActivity_ViewBinding(SelectCardTypeActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCardTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
