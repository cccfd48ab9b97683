/*
 * Looks up the loading footer's status text and spinner image for a CashingBillFooterViewHolder
 * and clears them on unbind. The holder's constructor reads the image's drawable right after
 * binding, so both fields must already be set when that constructor continues.
 */
package com.wj.ps.zyw.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ZywOrderRecyclerAdapter$CashingBillFooterViewHolder_ViewBinding implements Unbinder {
    private ZywOrderRecyclerAdapter.CashingBillFooterViewHolder target;

    public ZywOrderRecyclerAdapter$CashingBillFooterViewHolder_ViewBinding(ZywOrderRecyclerAdapter.CashingBillFooterViewHolder target,
                                                                           View source) {
        this.target = target;
        target.mTvFootViewStatus = Utils
                .findRequiredViewAsType(source, R.id.tv_normal_refresh_footer_status, "field 'mTvFootViewStatus'",
                        TextView.class);
        target.mImFootViewRefresh = Utils
                .findRequiredViewAsType(source, R.id.iv_normal_refresh_footer_chrysanthemum, "field 'mImFootViewRefresh'",
                        ImageView.class);
    }

    @Override
    public void unbind() {
        ZywOrderRecyclerAdapter.CashingBillFooterViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a repeated unbind hits the exception above
        // instead of clearing the fields twice.
        this.target = null;
        target.mTvFootViewStatus = null;
        target.mImFootViewRefresh = null;
    }
}
