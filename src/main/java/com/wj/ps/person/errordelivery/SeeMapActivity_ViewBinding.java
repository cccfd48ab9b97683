/*
 * Connects SeeMapActivity's annotated fields to views in its layout and sends clicks on the back
 * container and on the image to onViewClicked, which tells them apart by view id. The constructor
 * must run after the content view is set, since every lookup is required. unbind clears the fields
 * and both click listeners, and it may run only once.
 */
package com.wj.ps.person.errordelivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wj.ps.R;

public class SeeMapActivity_ViewBinding implements Unbinder {
  private SeeMapActivity target;

  private View mBackView;
  private View mDImageViewView;

  public SeeMapActivity_ViewBinding(SeeMapActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SeeMapActivity_ViewBinding(final SeeMapActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and the method, when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The debouncing listener ignores repeated clicks that arrive within the same frame before
    // calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mRange = Utils.findRequiredViewAsType(source, R.id.mRange, "field 'mRange'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.mPosition, "field 'mPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDImageView, "field 'mDImageView' and method 'onViewClicked'");
    target.mDImageView = Utils.castView(view, R.id.mDImageView, "field 'mDImageView'", ImageView.class);
    mDImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeeMapActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMapView = null;
    target.mRange = null;
    target.mPosition = null;
    target.mDImageView = null;

    // Removing the listeners means the views no longer reference the activity after unbinding.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mDImageViewView.setOnClickListener(null);
    mDImageViewView = null;
  }
}
