/*
 * Butter Knife binding for PictureActivity: it finds the required image view, stores it in
 * pictureImage and sends its clicks to onViewClicked. unbind nulls the field and removes the
 * listener, and it throws if called twice.
 */
package com.wj.ps.income;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PictureActivity_ViewBinding implements Unbinder {
  private PictureActivity target;

  private View view2131300278;

  public PictureActivity_ViewBinding(PictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureActivity_ViewBinding(final PictureActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both a bound field and the click target, so it is looked up once and cast.
    view = Utils.findRequiredView(source, R.id.picture_image, "field 'pictureImage' and method 'onViewClicked'");
    target.pictureImage = Utils.castView(view, R.id.picture_image, "field 'pictureImage'", ImageView.class);
    view2131300278 = view;
    // Debounced so a quick double tap is dispatched only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureImage = null;

    view2131300278.setOnClickListener(null);
    view2131300278 = null;
  }
}
