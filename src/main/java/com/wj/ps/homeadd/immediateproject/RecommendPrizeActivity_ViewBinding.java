package com.wj.ps.homeadd.immediateproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superluo.textbannerlibrary.TextBannerView;
import com.wj.ps.R;

/**
 * Binds RecommendPrizeActivity's views to its fields and sends clicks on mBack, mCommit and
 * mDetailed to onViewClicked. unbind() undoes it.
 */
public class RecommendPrizeActivity_ViewBinding implements Unbinder {
  private RecommendPrizeActivity target;

  private View viewMBack;

  private View viewMCommit;

  private View viewMDetailed;

  public RecommendPrizeActivity_ViewBinding(RecommendPrizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendPrizeActivity_ViewBinding(final RecommendPrizeActivity target, View source) {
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
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.marquee3, "field 'tvBanner'", TextBannerView.class);
    target.mDriver = Utils.findRequiredViewAsType(source, R.id.mDriver, "field 'mDriver'", TextView.class);
    target.mCustomer = Utils.findRequiredViewAsType(source, R.id.mCustomer, "field 'mCustomer'", TextView.class);
    target.mLJRmb = Utils.findRequiredViewAsType(source, R.id.mLJRmb, "field 'mLJRmb'", TextView.class);
    target.mImagebackground = Utils.findRequiredViewAsType(source, R.id.mImagebackground, "field 'mImagebackground'", ImageView.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", TextView.class);
    viewMCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetailed, "field 'mDetailed' and method 'onViewClicked'");
    target.mDetailed = Utils.castView(view, R.id.mDetailed, "field 'mDetailed'", TextView.class);
    viewMDetailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTNumber = Utils.findRequiredViewAsType(source, R.id.mTNumber, "field 'mTNumber'", TextView.class);
    target.mLinearLayout_1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_1, "field 'mLinearLayout_1'", LinearLayout.class);
    target.mll = Utils.findRequiredViewAsType(source, R.id.mll, "field 'mll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendPrizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.tvBanner = null;
    target.mDriver = null;
    target.mCustomer = null;
    target.mLJRmb = null;
    target.mImagebackground = null;
    target.lll = null;
    target.mCommit = null;
    target.mDetailed = null;
    target.mTNumber = null;
    target.mLinearLayout_1 = null;
    target.mll = null;

    viewMBack.setOnClickListener(null);
    viewMBack = null;
    viewMCommit.setOnClickListener(null);
    viewMCommit = null;
    viewMDetailed.setOnClickListener(null);
    viewMDetailed = null;
  }
}
