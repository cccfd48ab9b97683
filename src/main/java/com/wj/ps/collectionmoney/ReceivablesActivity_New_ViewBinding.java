package com.wj.ps.collectionmoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

/**
 * Binds ReceivablesActivity_New's views to its fields and sends clicks on mBack, mCollect,
 * mTurnIn, mDeduction, mCommit, mShop_layout and mWarehouse_layout to onViewClicked. unbind()
 * undoes it.
 */
public class ReceivablesActivity_New_ViewBinding implements Unbinder {
  private ReceivablesActivity_New target;

  private View viewMBack;

  private View viewMCollect;

  private View viewMTurnIn;

  private View viewMDeduction;

  private View viewMCommit;

  private View viewMShopLayout;

  private View viewMWarehouseLayout;

  public ReceivablesActivity_New_ViewBinding(ReceivablesActivity_New target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivablesActivity_New_ViewBinding(final ReceivablesActivity_New target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    viewMBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDeduction, "field 'mDeduction' and method 'onViewClicked'");
    target.mDeduction = Utils.castView(view, R.id.mDeduction, "field 'mDeduction'", TextView.class);
    viewMDeduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWarehouse = Utils.findRequiredViewAsType(source, R.id.mWarehouse, "field 'mWarehouse'", TextView.class);
    target.mWarehouseUnderline = Utils.findRequiredViewAsType(source, R.id.mWarehouse_Underline, "field 'mWarehouseUnderline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWarehouse_layout, "field 'mWarehouseLayout' and method 'onViewClicked'");
    target.mWarehouseLayout = Utils.castView(view, R.id.mWarehouse_layout, "field 'mWarehouseLayout'", LinearLayout.class);
    viewMWarehouseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShop = Utils.findRequiredViewAsType(source, R.id.mShop, "field 'mShop'", TextView.class);
    target.mShopUnderline = Utils.findRequiredViewAsType(source, R.id.mShop_Underline, "field 'mShopUnderline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mShop_layout, "field 'mShopLayout' and method 'onViewClicked'");
    target.mShopLayout = Utils.castView(view, R.id.mShop_layout, "field 'mShopLayout'", LinearLayout.class);
    viewMShopLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShopLinearLayout = Utils.findRequiredViewAsType(source, R.id.mShopLinearLayout, "field 'mShopLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", TextView.class);
    viewMCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCollect, "field 'mCollect' and method 'onViewClicked'");
    target.mCollect = Utils.castView(view, R.id.mCollect, "field 'mCollect'", TextView.class);
    viewMCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTurnIn, "field 'mTurnIn' and method 'onViewClicked'");
    target.mTurnIn = Utils.castView(view, R.id.mTurnIn, "field 'mTurnIn'", TextView.class);
    viewMTurnIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.mButtonLayout, "field 'mButtonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceivablesActivity_New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightImage = null;
    target.mRightEnter = null;
    target.mNumber = null;
    target.mDeduction = null;
    target.mWarehouse = null;
    target.mWarehouseUnderline = null;
    target.mWarehouseLayout = null;
    target.mShop = null;
    target.mShopUnderline = null;
    target.mShopLayout = null;
    target.mShopLinearLayout = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mCommit = null;
    target.mCollect = null;
    target.mTurnIn = null;
    target.mButtonLayout = null;

    viewMBack.setOnClickListener(null);
    viewMBack = null;
    viewMCollect.setOnClickListener(null);
    viewMCollect = null;
    viewMTurnIn.setOnClickListener(null);
    viewMTurnIn = null;
    viewMDeduction.setOnClickListener(null);
    viewMDeduction = null;
    viewMCommit.setOnClickListener(null);
    viewMCommit = null;
    viewMShopLayout.setOnClickListener(null);
    viewMShopLayout = null;
    viewMWarehouseLayout.setOnClickListener(null);
    viewMWarehouseLayout = null;
  }
}
