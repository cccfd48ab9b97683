/*
 * Fills the seven view fields of a ZywOrderListAdapter.ViewHolder from one inflated row and clears
 * them again. ButterKnife.bind in the holder's constructor creates this object. unbind may run
 * only once, and afterwards every one of the holder's fields is null.
 */
package com.wj.ps.zyw.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ZywOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ZywOrderListAdapter.ViewHolder target;

    /**
     * Each lookup searches source by resource id and casts the view to the given class. A missing
     * view, or one of another type, makes ButterKnife fail with an exception that carries the
     * quoted field description.
     */
    public ZywOrderListAdapter$ViewHolder_ViewBinding(ZywOrderListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
        target.saleUnitPrice = Utils.findRequiredViewAsType(source, R.id.saleUnitPrice, "field 'saleUnitPrice'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZywOrderListAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.orderNum = null;
        target.date = null;
        target.payAmount = null;
        target.saleUnitPrice = null;
        target.status = null;
        target.image = null;
    }
}
