/*
 * Assigns the WebView with id mWebView to the mWebview field of DeliveryActivity, and unbind sets
 * the field back to null. A second unbind throws IllegalStateException.
 */
package com.wj.ps.person;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DeliveryActivity_ViewBinding implements Unbinder {
  private DeliveryActivity target;

  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryActivity_ViewBinding(DeliveryActivity target, View source) {
    this.target = target;

    // Binding throws at once if the layout has no view with this id.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    DeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
