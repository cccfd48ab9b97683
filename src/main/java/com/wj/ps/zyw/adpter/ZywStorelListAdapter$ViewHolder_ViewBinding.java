/*
 * Attaches the six view fields of ZywStorelListAdapter.ViewHolder to one zyw_store_list_item row
 * and detaches them on unbind. The holder's constructor calls ButterKnife.bind, which creates this
 * object. getView can then fill the name, prices, distance, address and icon right after creating
 * the holder.
 */
package com.wj.ps.zyw.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ZywStorelListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ZywStorelListAdapter.ViewHolder target;

    /**
     * If a row is missing any of these ids, or has one with another view type, the lookup fails
     * with an exception that quotes the field.
     */
    public ZywStorelListAdapter$ViewHolder_ViewBinding(ZywStorelListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.originalUnitPrice = Utils.findRequiredViewAsType(source, R.id.originalUnitPrice, "field 'originalUnitPrice'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZywStorelListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any later unbind into the exception above.
        this.target = null;

        target.name = null;
        target.price = null;
        target.originalUnitPrice = null;
        target.distance = null;
        target.local = null;
        target.icon = null;
    }
}
