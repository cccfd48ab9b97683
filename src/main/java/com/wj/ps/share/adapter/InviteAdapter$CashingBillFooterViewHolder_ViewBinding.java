/*
 * Looks up the footer's status text and spinner image in the given view and stores them in a
 * CashingBillFooterViewHolder. Unbind clears both fields and throws if called twice.
 */
package com.wj.ps.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class InviteAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
    private InviteAdapter.CashingBillFooterViewHolder target;

    public InviteAdapter$CashingBillFooterViewHolder_ViewBinding(InviteAdapter.CashingBillFooterViewHolder target, View
            source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.mTvFootViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field " +
                "'mTvFootViewStatus'", TextView.class);
        target.mImFootViewRefresh = Utils.findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum,
                "field 'mImFootViewRefresh'", ImageView.class);
    }

    @Override
    public void unbind() {
        InviteAdapter.CashingBillFooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFootViewStatus = null;
        target.mImFootViewRefresh = null;
    }
}
