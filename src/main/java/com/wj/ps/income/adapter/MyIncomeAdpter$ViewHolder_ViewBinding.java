/*
 * Binds the four TextView fields of MyIncomeAdpter.ViewHolder to views found by id in a row view,
 * and releases them on unbind. All lookups happen at construction, and unbind may run only once
 * per instance.
 */
package com.wj.ps.income.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MyIncomeAdpter$ViewHolder_ViewBinding implements Unbinder {
    private MyIncomeAdpter.ViewHolder target;

    /**
     * Each lookup throws with the quoted field name if the id is missing or is not a TextView, so
     * a bad row layout stops construction instead of leaving a null field.
     */
    public MyIncomeAdpter$ViewHolder_ViewBinding(MyIncomeAdpter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        viewHolder.monthlyIncome = Utils.findRequiredViewAsType(view, R.id.monthlyIncome, "field 'monthlyIncome'", TextView.class);
        viewHolder.checkStatusDesc = Utils.findRequiredViewAsType(view, R.id.checkStatusDesc, "field 'checkStatusDesc'", TextView.class);
        viewHolder.settlementStatusDesc = Utils.findRequiredViewAsType(view, R.id.settlementStatusDesc, "field 'settlementStatusDesc'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Clearing target first makes any second call reach the exception below instead of
        // clearing the fields again.
        MyIncomeAdpter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.date = null;
            viewHolder.monthlyIncome = null;
            viewHolder.checkStatusDesc = null;
            viewHolder.settlementStatusDesc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
