package com.wj.ps.sign.superfence;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wj.ps.R;

public class SuperFenceActivity_ViewBinding implements Unbinder {
  private SuperFenceActivity target;

  private View mDImageViewView;

  private View mBuQView;

  private View mBatch_backView;

  public SuperFenceActivity_ViewBinding(SuperFenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperFenceActivity_ViewBinding(final SuperFenceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mDImageView, "field 'mDImageView' and method 'onViewClicked'");
    target.mDImageView = Utils.castView(view, R.id.mDImageView, "field 'mDImageView'", ImageView.class);
    mDImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorLinearLayout = Utils.findRequiredViewAsType(source, R.id.mErrorLinearLayout, "field 'mErrorLinearLayout'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mZX = Utils.findRequiredViewAsType(source, R.id.mZX, "field 'mZX'", ImageView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.mContentText, "field 'mContentText'", TextView.class);
    target.mAddressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mAddressRelativeLayout, "field 'mAddressRelativeLayout'", RelativeLayout.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddressTextView'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBuQ, "method 'onViewClicked'");
    mBuQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBatch_back, "method 'onViewClicked'");
    mBatch_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuperFenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDImageView = null;
    target.mRecyclerView = null;
    target.mErrorLinearLayout = null;
    target.mEditText = null;
    target.mMapView = null;
    target.mZX = null;
    target.mContentText = null;
    target.mAddressRelativeLayout = null;
    target.mAddressTextView = null;
    target.mLinearLayout = null;

    mDImageViewView.setOnClickListener(null);
    mDImageViewView = null;
    mBuQView.setOnClickListener(null);
    mBuQView = null;
    mBatch_backView.setOnClickListener(null);
    mBatch_backView = null;
  }
}
