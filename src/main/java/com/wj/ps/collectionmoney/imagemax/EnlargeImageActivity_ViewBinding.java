/*
 * Binds the activity's image view from its layout and releases it on unbind.
 */
package com.wj.ps.collectionmoney.imagemax;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class EnlargeImageActivity_ViewBinding implements Unbinder {
  private EnlargeImageActivity target;

  public EnlargeImageActivity_ViewBinding(EnlargeImageActivity target) {
    // Looks the view up in the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public EnlargeImageActivity_ViewBinding(EnlargeImageActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    EnlargeImageActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
