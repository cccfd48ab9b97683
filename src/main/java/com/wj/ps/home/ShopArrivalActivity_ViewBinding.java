package com.wj.ps.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wj.ps.R;

public class ShopArrivalActivity_ViewBinding implements Unbinder {
  private ShopArrivalActivity target;

  private View mBackView;

  private View mDImageViewView;

  private View mCommitView;

  public ShopArrivalActivity_ViewBinding(ShopArrivalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopArrivalActivity_ViewBinding(final ShopArrivalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.mPosition, "field 'mPosition'", TextView.class);
    target.mRange = Utils.findRequiredViewAsType(source, R.id.mRange, "field 'mRange'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.mDImageView, "field 'mDImageView' and method 'onViewClicked'");
    target.mDImageView = Utils.castView(view, R.id.mDImageView, "field 'mDImageView'", ImageView.class);
    mDImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopArrivalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPosition = null;
    target.mRange = null;
    target.mMapView = null;
    target.mDImageView = null;
    target.mImageView = null;
    target.mLinearLayout = null;
    target.mCommit = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mDImageViewView.setOnClickListener(null);
    mDImageViewView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
