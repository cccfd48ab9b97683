/*
 * Binds TomorrowFragment's RecyclerView and empty-state RelativeLayout by id and clears them
 * again. The constructor throws if either id is missing or has another type. unbind nulls target
 * before clearing the fields, so a second call throws instead of running twice.
 */
package com.wj.ps.home.appointment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TomorrowFragment_ViewBinding implements Unbinder {
    private TomorrowFragment target;

    public TomorrowFragment_ViewBinding(TomorrowFragment target, View source) {
        this.target = target;

        target.mRVTomorrow = Utils.findRequiredViewAsType(source, R.id.mRV_Tomorrow, "field 'mRVTomorrow'", RecyclerView.class);
        target.RTLayput = Utils.findRequiredViewAsType(source, R.id.RT_layput, "field 'RTLayput'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TomorrowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVTomorrow = null;
        target.RTLayput = null;
    }
}
