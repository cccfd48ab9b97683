/*
 * Fills a MyOrderNewStoreAdpter row holder with seven TextViews found by id in the inflated store
 * row: storeName, order_Title_localtion, arrivalTime, signTime, lookDetial, mCollection and
 * mFrame. unbind nulls all seven, and a second unbind throws because target is already cleared.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MyOrderNewStoreAdpter$GuestViewHolder_ViewBinding implements Unbinder {
  private MyOrderNewStoreAdpter.GuestViewHolder target;

  public MyOrderNewStoreAdpter$GuestViewHolder_ViewBinding(MyOrderNewStoreAdpter.GuestViewHolder target,
      View source) {
    this.target = target;

    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.order_Title_localtion = Utils.findRequiredViewAsType(source, R.id.order_Title_localtion, "field 'order_Title_localtion'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'arrivalTime'", TextView.class);
    target.signTime = Utils.findRequiredViewAsType(source, R.id.signTime, "field 'signTime'", TextView.class);
    target.lookDetial = Utils.findRequiredViewAsType(source, R.id.lookDetial, "field 'lookDetial'", TextView.class);
    // This mCollection is the holder's TextView. It is separate from the adapter's Collection
    // callback field that has the same name.
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.mCollection, "field 'mCollection'", TextView.class);
    // mFrame is also looked up as a TextView, so the row layout must use a TextView or a subclass
    // at this id.
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.mFrame, "field 'mFrame'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderNewStoreAdpter.GuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.order_Title_localtion = null;
    target.arrivalTime = null;
    target.signTime = null;
    target.lookDetial = null;
    target.mCollection = null;
    target.mFrame = null;
  }
}
