/*
 * Fills a MyOrderNewAdpter row holder with the order number text, the freight text and the nested
 * SListView, all found by id in the inflated row. unbind sets all three back to null, and a second
 * unbind throws because target is already null.
 */
package com.wj.ps.person.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.SListView;

public class MyOrderNewAdpter$GuestViewHolder_ViewBinding implements Unbinder {
  private MyOrderNewAdpter.GuestViewHolder target;

  public MyOrderNewAdpter$GuestViewHolder_ViewBinding(MyOrderNewAdpter.GuestViewHolder target,
      View source) {
    this.target = target;

    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.sendCartotalGoodsFreight = Utils.findRequiredViewAsType(source, R.id.sendCartotalGoodsFreight, "field 'sendCartotalGoodsFreight'", TextView.class);
    // The list is looked up as SListView, so the row layout must declare that type or a subclass
    // at this id, not a plain ListView.
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.orderListView, "field 'orderListView'", SListView.class);
  }

  @Override
  public void unbind() {
    MyOrderNewAdpter.GuestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;
    target.sendCartotalGoodsFreight = null;
    target.orderListView = null;
  }
}
