/*
 * Binds five views into the fields of RedEnvelopesStrategyActivity and sends clicks on the back
 * container to its onViewClicked. The back view is the only one given a listener, so it is the
 * only view kept for unbind to detach. unbind clears all five fields and may be called only once.
 */
package com.wj.ps.home.redenvelopes;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class RedEnvelopesStrategyActivity_ViewBinding implements Unbinder {
  private RedEnvelopesStrategyActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View mBackView;

  public RedEnvelopesStrategyActivity_ViewBinding(RedEnvelopesStrategyActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopesStrategyActivity_ViewBinding(final RedEnvelopesStrategyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    // Here mBack is a LinearLayout, so the layout and the field declared in the activity must both
    // use that type or the cast throws.
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no listener; finding and casting them throws if an id is missing or
    // its type does not match.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    RedEnvelopesStrategyActivity target = this.target;
    // Clearing twice throws, which shows when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mWebView = null;

    // Removing the listener drops the anonymous class that captures the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
