/*
 * Sets each view field of OrderDetialActivity to the view with the matching id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument form searches any root view it is given. Each lookup goes through
 * findRequiredViewAsType, which fails when the id is absent or the view has another type; its
 * description string names the field in that error.
 */
package com.wj.ps.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.SlideRightViewDragHelper;
import com.wj.ps.view.SListView;

public class OrderDetialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set. unbind sets it to null to mark the binding as cleared.
   */
  private OrderDetialActivity target;

  public OrderDetialActivity_ViewBinding(OrderDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetialActivity_ViewBinding(OrderDetialActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'back'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SListView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.mRMB = Utils.findRequiredViewAsType(source, R.id.mRMB, "field 'mRMB'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.mCarName, "field 'mCarName'", TextView.class);
    target.swipe_right = Utils.findRequiredViewAsType(source, R.id.swipe_right, "field 'swipe_right'", SlideRightViewDragHelper.class);
    target.mAttentionMsg = Utils.findRequiredViewAsType(source, R.id.mAttentionMsg, "field 'mAttentionMsg'", TextView.class);
    target.mPaid = Utils.findRequiredViewAsType(source, R.id.mPaid, "field 'mPaid'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetialActivity target = this.target;
    // A second unbind call finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.back = null;
    target.listView = null;
    target.mTitle = null;
    target.mTime = null;
    target.status = null;
    target.mRMB = null;
    target.distance = null;
    target.remark = null;
    target.mCarName = null;
    target.swipe_right = null;
    target.mAttentionMsg = null;
    target.mPaid = null;
  }
}
