/*
 * Binds an order-detail activity's view fields to views in its layout, sends clicks on its two
 * "more" views to the activity's onViewClicked, and clears all of it again in unbind. The
 * one-argument constructor searches the activity window's decor view; the two-argument constructor
 * does the lookups against any root it is given. Each lookup fails with a message if the id is
 * missing or the view has another type, so the layout must hold every listed id when the binding
 * is built. The two clickable views are kept in private fields only so unbind can detach their
 * listeners, and unbind works once.
 */
package com.wj.ps.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.SlideRightViewDragHelper;

public class OrderFixedDetialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderFixedDetialActivity target;

  /**
   * Keeps the mMoreT view so unbind can still remove its click listener after the activity's own
   * field has been nulled.
   */
  private View viewMoreT;

  private View viewMoreS;

  public OrderFixedDetialActivity_ViewBinding(OrderFixedDetialActivity target) {
    // The whole window's decor view is the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderFixedDetialActivity_ViewBinding(final OrderFixedDetialActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // absent or the view isn't of the given class; the string is only used in that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'back'", LinearLayout.class);
    target.mRecyclerViewS = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewS, "field 'mRecyclerViewS'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.swipe_right = Utils.findRequiredViewAsType(source, R.id.swipe_right, "field 'swipe_right'", SlideRightViewDragHelper.class);
    target.mNameS = Utils.findRequiredViewAsType(source, R.id.mNameS, "field 'mNameS'", TextView.class);
    target.mNameT = Utils.findRequiredViewAsType(source, R.id.mNameT, "field 'mNameT'", TextView.class);
    target.mRecyclerViewT = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewT, "field 'mRecyclerViewT'", RecyclerView.class);
    // The plain View is fetched first and cast afterwards, because the same object is also kept
    // for unbinding and given the click listener.
    view = Utils.findRequiredView(source, R.id.mMoreT, "field 'mMoreT' and method 'onViewClicked'");
    target.mMoreT = Utils.castView(view, R.id.mMoreT, "field 'mMoreT'", TextView.class);
    viewMoreT = view;
    // The debouncing listener suppresses repeated clicks delivered in quick succession; both click
    // views call the same onViewClicked, which has to tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMoreS, "field 'mMoreS' and method 'onViewClicked'");
    target.mMoreS = Utils.castView(view, R.id.mMoreS, "field 'mMoreS'", TextView.class);
    viewMoreS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBasics1 = Utils.findRequiredViewAsType(source, R.id.mBasics_1, "field 'mBasics1'", TextView.class);
    target.mBasics2 = Utils.findRequiredViewAsType(source, R.id.mBasics_2, "field 'mBasics2'", TextView.class);
    target.mBasics3 = Utils.findRequiredViewAsType(source, R.id.mBasics_3, "field 'mBasics3'", TextView.class);
    target.mTask1 = Utils.findRequiredViewAsType(source, R.id.mTask_1, "field 'mTask1'", TextView.class);
    target.mTask2 = Utils.findRequiredViewAsType(source, R.id.mTask_2, "field 'mTask2'", TextView.class);
    target.mTask3 = Utils.findRequiredViewAsType(source, R.id.mTask_3, "field 'mTask3'", TextView.class);
    target.mTask4 = Utils.findRequiredViewAsType(source, R.id.mTask_4, "field 'mTask4'", TextView.class);
    target.mTask5 = Utils.findRequiredViewAsType(source, R.id.mTask_5, "field 'mTask5'", TextView.class);
    target.mTask6 = Utils.findRequiredViewAsType(source, R.id.mTask_6, "field 'mTask6'", TextView.class);
    target.mTask7 = Utils.findRequiredViewAsType(source, R.id.mTask_7, "field 'mTask7'", TextView.class);
    target.mGoods1 = Utils.findRequiredViewAsType(source, R.id.mGoods_1, "field 'mGoods1'", TextView.class);
    target.mGoods2 = Utils.findRequiredViewAsType(source, R.id.mGoods_2, "field 'mGoods2'", TextView.class);
    target.mGoods3 = Utils.findRequiredViewAsType(source, R.id.mGoods_3, "field 'mGoods3'", TextView.class);
    target.mGoods4 = Utils.findRequiredViewAsType(source, R.id.mGoods_4, "field 'mGoods4'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.mRemark, "field 'mRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFixedDetialActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    target.back = null;
    target.mRecyclerViewS = null;
    target.mTitle = null;
    target.mTime = null;
    target.status = null;
    target.distance = null;
    target.swipe_right = null;
    target.mNameS = null;
    target.mNameT = null;
    target.mRecyclerViewT = null;
    target.mMoreT = null;
    target.mMoreS = null;
    target.mBasics1 = null;
    target.mBasics2 = null;
    target.mBasics3 = null;
    target.mTask1 = null;
    target.mTask2 = null;
    target.mTask3 = null;
    target.mTask4 = null;
    target.mTask5 = null;
    target.mTask6 = null;
    target.mTask7 = null;
    target.mGoods1 = null;
    target.mGoods2 = null;
    target.mGoods3 = null;
    target.mGoods4 = null;
    target.mRemark = null;

    // The anonymous listeners hold the activity, so they are removed from the kept views; nulling
    // the activity's fields alone would leave that reference on the views.
    viewMoreT.setOnClickListener(null);
    viewMoreT = null;
    viewMoreS.setOnClickListener(null);
    viewMoreS = null;
  }
}
