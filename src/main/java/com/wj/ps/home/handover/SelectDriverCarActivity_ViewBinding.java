/*
 * Connects SelectDriverCarActivity's annotated fields to views looked up by id in its layout and
 * routes back-button clicks to onViewClicked; unbind reverses all of it. Construction must come
 * after the layout is set, because the lookups throw for views that are missing or of the wrong
 * type.
 */
package com.wj.ps.home.handover;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.utils.VXRecyclerView;

public class SelectDriverCarActivity_ViewBinding implements Unbinder {
    private SelectDriverCarActivity target;

    private View view7f090b2b;

    public SelectDriverCarActivity_ViewBinding(SelectDriverCarActivity target) {
        // Uses the window's decor view as the root, so views come from whatever layout
        // setContentView installed.
        this(target, target.getWindow().getDecorView());
    }

    public SelectDriverCarActivity_ViewBinding(final SelectDriverCarActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_list, "field 'mRecyclerView'", VXRecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener.
        view7f090b2b = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectDriverCarActivity target = this.target;
        // A second unbind fails here instead of quietly nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitle = null;
        target.ed_search = null;

        view7f090b2b.setOnClickListener(null);
        view7f090b2b = null;
    }
}
