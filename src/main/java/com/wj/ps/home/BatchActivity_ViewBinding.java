/*
 * Fills BatchActivity's eight view fields from the layout and gives three of them, the back image,
 * the batch button and the choice layout, debounced click listeners that all call onViewClicked.
 * The one-argument constructor searches from the window's decor view. Each lookup fails at once if
 * the id is missing. Clickable views are fetched untyped, then cast, so the same view serves both
 * as the field and as the view kept for unbind. unbind clears the activity's fields and detaches
 * the listeners, and it can run only once.
 */
package com.wj.ps.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class BatchActivity_ViewBinding implements Unbinder {
  private BatchActivity target;

  private View view7f090b35;

  private View view7f090151;

  private View view7f090ab0;

  public BatchActivity_ViewBinding(BatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatchActivity_ViewBinding(final BatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks the view's class, so a layout change to another widget type
    // fails here, not later in the activity.
    target.mRVBatch = Utils.findRequiredViewAsType(source, R.id.mRV_Batch, "field 'mRVBatch'", RecyclerView.class);
    target.mBatchNotComplete = Utils.findRequiredViewAsType(source, R.id.mBatch_NotComplete, "field 'mBatchNotComplete'", TextView.class);
    target.mBatchAddress = Utils.findRequiredViewAsType(source, R.id.mBatch_Address, "field 'mBatchAddress'", TextView.class);
    // The description string names both the field and the method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.mBatch_back, "field 'mBatchBack' and method 'onViewClicked'");
    target.mBatchBack = Utils.castView(view, R.id.mBatch_back, "field 'mBatchBack'", ImageView.class);
    view7f090b35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id batch is stored in the field mBatchOperation, and it must be a Button.
    view = Utils.findRequiredView(source, R.id.batch, "field 'mBatchOperation' and method 'onViewClicked'");
    target.mBatchOperation = Utils.castView(view, R.id.batch, "field 'mBatchOperation'", Button.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The choice area is a LinearLayout that takes clicks itself.
    view = Utils.findRequiredView(source, R.id.ll_batchLayout, "field 'mBatchChoice' and method 'onViewClicked'");
    target.mBatchChoice = Utils.castView(view, R.id.ll_batchLayout, "field 'mBatchChoice'", LinearLayout.class);
    view7f090ab0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBatchadapterDistance = Utils.findRequiredViewAsType(source, R.id.mBatchadapter_Distance, "field 'mBatchadapterDistance'", TextView.class);
    target.llLayoutBatch = Utils.findRequiredViewAsType(source, R.id.ll_layout_batch, "field 'llLayoutBatch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mRVBatch = null;
    target.mBatchNotComplete = null;
    target.mBatchAddress = null;
    target.mBatchBack = null;
    target.mBatchOperation = null;
    target.mBatchChoice = null;
    target.mBatchadapterDistance = null;
    target.llLayoutBatch = null;

    // Each stored view has its listener removed, so it no longer calls into the activity.
    view7f090b35.setOnClickListener(null);
    view7f090b35 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090ab0.setOnClickListener(null);
    view7f090ab0 = null;
  }
}
