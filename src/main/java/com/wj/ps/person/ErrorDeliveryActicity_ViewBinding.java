/*
 * Connects the views of an ErrorDeliveryActicity screen to that activity's fields and sends clicks
 * on four of them to its onViewClicked. The one-argument constructor uses the window's decor view
 * as the search root. The two-argument constructor looks up each id under source, casts the view
 * to the field's type and stores it. It keeps the four clickable views in its own fields. unbind
 * nulls every bound field, detaches the four listeners and clears target, so a second call throws.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wj.ps.R;

public class ErrorDeliveryActicity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ErrorDeliveryActicity target;

  /**
   * The four click-bound views are held here, apart from the target's fields, so unbind can still
   * reach them and remove their listeners after it has nulled those fields.
   */
  private View mDateView;

  private View mBackView;

  private View mWarehouseLayoutView;

  private View mShopLayoutView;

  public ErrorDeliveryActicity_ViewBinding(ErrorDeliveryActicity target) {
    // The decor view spans the whole window, so every id below can sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorDeliveryActicity_ViewBinding(final ErrorDeliveryActicity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error ButterKnife raises when R.id.mDate is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.mDate, "field 'mDate' and method 'onViewClicked'");
    target.mDate = Utils.castView(view, R.id.mDate, "field 'mDate'", ImageView.class);
    mDateView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, so that method must tell mDate, mBack,
        // mWarehouse_layout and mShop_layout apart by view id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // get no click handler.
    target.mWarehouse = Utils.findRequiredViewAsType(source, R.id.mWarehouse, "field 'mWarehouse'", TextView.class);
    target.mshop = Utils.findRequiredViewAsType(source, R.id.mshop, "field 'mshop'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.mTableLayout, "field 'mTableLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mTitleLayout, "field 'mTitleLayout'", LinearLayout.class);
    target.mWarehouseUnderline = Utils.findRequiredViewAsType(source, R.id.mWarehouse_Underline, "field 'mWarehouseUnderline'", TextView.class);
    target.mShopUnderline = Utils.findRequiredViewAsType(source, R.id.mShop_Underline, "field 'mShopUnderline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWarehouse_layout, "field 'mWarehouseLayout' and method 'onViewClicked'");
    target.mWarehouseLayout = Utils.castView(view, R.id.mWarehouse_layout, "field 'mWarehouseLayout'", LinearLayout.class);
    mWarehouseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShop_layout, "field 'mShopLayout' and method 'onViewClicked'");
    target.mShopLayout = Utils.castView(view, R.id.mShop_layout, "field 'mShopLayout'", LinearLayout.class);
    mShopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoAbnormality = Utils.findRequiredViewAsType(source, R.id.mNoAbnormality, "field 'mNoAbnormality'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTableRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTableRecyclerView, "field 'mTableRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ErrorDeliveryActicity target = this.target;
    // Reading and clearing target first makes a second unbind fail here, before it touches views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mWarehouse = null;
    target.mshop = null;
    target.mTableLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mTitleLayout = null;
    target.mWarehouseUnderline = null;
    target.mShopUnderline = null;
    target.mWarehouseLayout = null;
    target.mShopLayout = null;
    target.mRecyclerView = null;
    target.mNoAbnormality = null;
    target.mSwipeRefreshLayout = null;
    target.mTableRecyclerView = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    mDateView.setOnClickListener(null);
    mDateView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mWarehouseLayoutView.setOnClickListener(null);
    mWarehouseLayoutView = null;
    mShopLayoutView.setOnClickListener(null);
    mShopLayoutView = null;
  }
}
