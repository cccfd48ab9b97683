/*
 * Wires WebviewFragment's three @BindView fields from the inflated view and clears them on unbind;
 * ButterKnife.bind in onCreateView creates it with the fragment as target.
 */
package com.wj.ps.income.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  public WebviewFragment_ViewBinding(WebviewFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has a different type, naming the field in the
    // message.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebview'", WebView.class);
    target.ani = Utils.findRequiredViewAsType(source, R.id.ani, "field 'ani'", ImageView.class);
    target.waitBuyLi = Utils.findRequiredViewAsType(source, R.id.wait_buy_Li, "field 'waitBuyLi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebviewFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.ani = null;
    target.waitBuyLi = null;
  }
}
