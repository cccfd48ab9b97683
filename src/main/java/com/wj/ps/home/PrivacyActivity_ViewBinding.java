/*
 * Connects PrivacyActivity's image and WebView fields to its layout and forwards taps on the image
 * to onViewClicked; unbind clears both fields and removes the listener, and may only run once.
 */
package com.wj.ps.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View viewPrivacyImage;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // The image is fetched as a plain View first so it can be cast into the field, kept for
    // unbinding and given the click listener.
    view = Utils.findRequiredView(source, R.id.mPrivacy_Image, "field 'mPrivacyImage' and method 'onViewClicked'");
    target.mPrivacyImage = Utils.castView(view, R.id.mPrivacy_Image, "field 'mPrivacyImage'", ImageView.class);
    viewPrivacyImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWebViewPrivacy = Utils.findRequiredViewAsType(source, R.id.mWebView_Privacy, "field 'mWebViewPrivacy'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Calling unbind twice fails here rather than nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivacyImage = null;
    target.mWebViewPrivacy = null;

    // The listener holds the activity, so it is taken off the view before the reference is
    // dropped.
    viewPrivacyImage.setOnClickListener(null);
    viewPrivacyImage = null;
  }
}
