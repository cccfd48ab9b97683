/*
 * Binds a SortDistributionActivity to its views. The three clickable views, found by the ids
 * mBatch_back, mTextView and mAdjustmentOrder, are cast into fields and routed to onViewClicked
 * through debouncing listeners. The map container and the two RecyclerViews are only assigned. The
 * clickable views are also held here so that unbind can detach their listeners, null the
 * activity's fields and refuse a second call.
 */
package com.wj.ps.home.fragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class SortDistributionActivity_ViewBinding implements Unbinder {
  private SortDistributionActivity target;

  private View view7f0900e5;

  private View view7f090217;

  private View view7f090193;

  /**
   * For an activity, the decor view is the root that the lookups search. This constructor must
   * therefore run after setContentView, or the required lookups throw.
   */
  public SortDistributionActivity_ViewBinding(SortDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it to forward clicks to onViewClicked.
   */
  public SortDistributionActivity_ViewBinding(final SortDistributionActivity target,
      View source) {
    this.target = target;

    View view;
    // The id is mBatch_back while the field is mBatchBack. The description string names the field,
    // so the exception for a missing view points to that field.
    view = Utils.findRequiredView(source, R.id.mBatch_back, "field 'mBatchBack' and method 'onViewClicked'");
    target.mBatchBack = Utils.castView(view, R.id.mBatch_back, "field 'mBatchBack'", ImageView.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map container has no click handler, so it is found and cast in a single step.
    target.mRLayoutMapView = Utils.findRequiredViewAsType(source, R.id.mRLayoutMapView, "field 'mRLayoutMapView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.mTextView, "field 'mTextView'", TextView.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAdjustmentOrder, "field 'mAdjustmentOrder' and method 'onViewClicked'");
    target.mAdjustmentOrder = Utils.castView(view, R.id.mAdjustmentOrder, "field 'mAdjustmentOrder'", TextView.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both RecyclerViews are only assigned here. Their adapters and layout managers are left to
    // the activity.
    target.mWareRecyclerview = Utils.findRequiredViewAsType(source, R.id.mWareRecyclerview, "field 'mWareRecyclerview'", RecyclerView.class);
    target.mStoreRecyclerview = Utils.findRequiredViewAsType(source, R.id.mStoreRecyclerview, "field 'mStoreRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortDistributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBatchBack = null;
    target.mRLayoutMapView = null;
    target.mTextView = null;
    target.mAdjustmentOrder = null;
    target.mWareRecyclerview = null;
    target.mStoreRecyclerview = null;

    // Each held view detaches its listener, which drops that listener's captured reference to the
    // activity.
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
  }
}
