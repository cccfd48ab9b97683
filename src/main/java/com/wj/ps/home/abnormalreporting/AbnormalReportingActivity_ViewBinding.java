package com.wj.ps.home.abnormalreporting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

/**
 * Binds AbnormalReportingActivity's views and sends its clicks to the annotated methods; unbind() undoes it once.
 */
public class AbnormalReportingActivity_ViewBinding implements Unbinder {
  private AbnormalReportingActivity target;

  private View view_mBack;
  private View view_mCodeImage;
  private View view_mTypeLayout;
  private View view_mCommit;

  @UiThread
  public AbnormalReportingActivity_ViewBinding(AbnormalReportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalReportingActivity_ViewBinding(final AbnormalReportingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mTitleLayout, "field 'mTitleLayout'", LinearLayout.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.mCode, "field 'mCode'", EditText.class);
    target.mRecyclerCommodityLabel = Utils.findRequiredViewAsType(source, R.id.mRecyclerCommodityLabel, "field 'mRecyclerCommodityLabel'", RecyclerView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.mRecyclerPhoto = Utils.findRequiredViewAsType(source, R.id.mRecyclerPhoto, "field 'mRecyclerPhoto'", RecyclerView.class);
    target.mPhotoNumber2 = Utils.findRequiredViewAsType(source, R.id.mPhotoNumber2, "field 'mPhotoNumber2'", TextView.class);
    target.mRecyclerVideo = Utils.findRequiredViewAsType(source, R.id.mRecyclerVideo, "field 'mRecyclerVideo'", RecyclerView.class);
    target.mPhotoNumber3 = Utils.findRequiredViewAsType(source, R.id.mPhotoNumber3, "field 'mPhotoNumber3'", TextView.class);
    target.mShopId = Utils.findRequiredViewAsType(source, R.id.mShopId, "field 'mShopId'", TextView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.mShopName, "field 'mShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    view_mBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCodeImage, "field 'mCodeImage' and method 'onViewClicked'");
    target.mCodeImage = Utils.castView(view, R.id.mCodeImage, "field 'mCodeImage'", ImageView.class);
    view_mCodeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTypeLayout, "field 'mTypeLayout' and method 'onViewClicked'");
    target.mTypeLayout = Utils.castView(view, R.id.mTypeLayout, "field 'mTypeLayout'", LinearLayout.class);
    view_mTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCommit, "method 'onViewClicked'");
    view_mCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalReportingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleLayout = null;
    target.mBack = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mCode = null;
    target.mCodeImage = null;
    target.mRecyclerCommodityLabel = null;
    target.mType = null;
    target.mTypeLayout = null;
    target.mEditText = null;
    target.mRecyclerPhoto = null;
    target.mPhotoNumber2 = null;
    target.mRecyclerVideo = null;
    target.mPhotoNumber3 = null;
    target.mShopId = null;
    target.mShopName = null;

    view_mBack.setOnClickListener(null);
    view_mBack = null;
    view_mCodeImage.setOnClickListener(null);
    view_mCodeImage = null;
    view_mTypeLayout.setOnClickListener(null);
    view_mTypeLayout = null;
    view_mCommit.setOnClickListener(null);
    view_mCommit = null;
  }
}
