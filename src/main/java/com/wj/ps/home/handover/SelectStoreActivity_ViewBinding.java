/*
 * Connects SelectStoreActivity's annotated fields to views found by id in its layout and sends
 * back-button clicks to onViewClicked; unbind undoes every link. It has to be built after the
 * layout is set, because each lookup throws when a view is missing or has the wrong type.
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

public class SelectStoreActivity_ViewBinding implements Unbinder {
    private SelectStoreActivity target;

    private View view7f090b2b;

    public SelectStoreActivity_ViewBinding(SelectStoreActivity target) {
        // Takes the window's decor view as the root, so lookups search the layout installed by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SelectStoreActivity_ViewBinding(final SelectStoreActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_list, "field 'mRecyclerView'", VXRecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
        // Held so unbind can detach the click listener later.
        view7f090b2b = view;
        // Rapid repeated taps are collapsed, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectStoreActivity target = this.target;
        // Unbinding twice fails here rather than clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitle = null;
        target.ed_search = null;

        view7f090b2b.setOnClickListener(null);
        view7f090b2b = null;
    }
}
