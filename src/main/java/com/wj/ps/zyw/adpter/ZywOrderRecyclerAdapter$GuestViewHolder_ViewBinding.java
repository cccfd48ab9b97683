/*
 * Connects the nine TextView fields of ZywOrderRecyclerAdapter.GuestViewHolder to the views of one
 * zyw_order_recyler_item row and nulls them again in unbind. The holder's constructor starts these
 * lookups through ButterKnife.bind. That means onBindBasicItemView can use the fields as soon as
 * the holder exists.
 */
package com.wj.ps.zyw.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ZywOrderRecyclerAdapter$GuestViewHolder_ViewBinding implements Unbinder {
    private ZywOrderRecyclerAdapter.GuestViewHolder target;

    /**
     * Every field goes through findRequiredViewAsType, so the row layout must contain all nine ids
     * as TextViews. If any is absent or of another view type, construction fails with an exception
     * that quotes that field.
     */
    public ZywOrderRecyclerAdapter$GuestViewHolder_ViewBinding(ZywOrderRecyclerAdapter.GuestViewHolder target,
                                                               View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView
                .class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.payAmount = Utils
                .findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
        target.saleUnitPrice = Utils
                .findRequiredViewAsType(source, R.id.saleUnitPrice, "field 'saleUnitPrice'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.oilNum = Utils.findRequiredViewAsType(source, R.id.oilNum, "field 'oilNum'", TextView.class);
        target.finishOrder = Utils
                .findRequiredViewAsType(source, R.id.finishOrder, "field 'finishOrder'", TextView.class);
        target.goPay = Utils.findRequiredViewAsType(source, R.id.goPay, "field 'goPay'", TextView.class);
    }

    @Override
    public void unbind() {
        ZywOrderRecyclerAdapter.GuestViewHolder target = this.target;
        // Guards against unbinding twice; after the first call, all nine of the holder's fields
        // are null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.name = null;
        target.orderNum = null;
        target.date = null;
        target.payAmount = null;
        target.saleUnitPrice = null;
        target.status = null;
        target.oilNum = null;
        target.finishOrder = null;
        target.goPay = null;
    }
}
