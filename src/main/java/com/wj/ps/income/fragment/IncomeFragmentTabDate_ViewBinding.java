/*
 * Links IncomeFragmentTabDate's table, label and underline fields to views in its inflated layout
 * and sends taps on the tag row to its OnClick; unbind undoes both.
 */
package com.wj.ps.income.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.TableView;

public class IncomeFragmentTabDate_ViewBinding implements Unbinder {
    private IncomeFragmentTabDate target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view2131298919;

    public IncomeFragmentTabDate_ViewBinding(final IncomeFragmentTabDate target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or, for typed lookups, is another class; the
        // quoted text names the field in the message.
        target.tb_OrderStatus = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'tb_OrderStatus'", TableView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.ItemText, "field 'tv'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.layout_tag, "method 'OnClick'");
        view2131298919 = view;
        // The debouncing listener drops a further click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeFragmentTabDate target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_OrderStatus = null;
        target.tv = null;
        target.line = null;

        view2131298919.setOnClickListener(null);
        view2131298919 = null;
    }
}
