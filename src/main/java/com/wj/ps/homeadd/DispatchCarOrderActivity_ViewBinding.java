/*
 * Connects the views of the dispatch package page to fields on DispatchCarOrderActivity. Clicks on
 * the back layout and on the title are sent to the activity's onViewClicked. By default the
 * constructor searches the window's decor view. Each lookup is required, so a missing id throws
 * right away instead of leaving a null field. unbind nulls the six fields and removes both
 * listeners, and may be called once.
 */
package com.wj.ps.homeadd;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DispatchCarOrderActivity_ViewBinding implements Unbinder {
  private DispatchCarOrderActivity target;

  /**
   * The click views are held here so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View mBackView;

  private View mTitleView;

  public DispatchCarOrderActivity_ViewBinding(DispatchCarOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchCarOrderActivity_ViewBinding(final DispatchCarOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets a click listener because it appears in the activity's @OnClick list, even
    // though that case does nothing.
    view = Utils.findRequiredView(source, R.id.mTitle, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = Utils.castView(view, R.id.mTitle, "field 'mTitle'", TextView.class);
    mTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mTitleLayout, "field 'mTitleLayout'", LinearLayout.class);
    // The WebView is found in the layout. Settings and the page load happen later in the activity.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DispatchCarOrderActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mTitleLayout = null;
    target.mWebView = null;

    // Listeners are removed through the saved views because target.mBack and target.mTitle are
    // already null.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTitleView.setOnClickListener(null);
    mTitleView = null;
  }
}
