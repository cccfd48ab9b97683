/*
 * Binds VehicleTypeActivity's mBack, mTitle and mRecyclerView from the source view, casting each
 * to its field type, and forwards debounced clicks on mBack to onViewClicked. Only mBack's view is
 * kept, so that unbind can detach its listener. unbind nulls the three fields and may run once; a
 * second call throws IllegalStateException.
 */
package com.wj.ps.person.perfectinformation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class VehicleTypeActivity_ViewBinding implements Unbinder {
    private VehicleTypeActivity target;

    /**
     * Holds the mBack view so unbind can remove its click listener.
     */
    private View view2131296504;

    public VehicleTypeActivity_ViewBinding(VehicleTypeActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VehicleTypeActivity_ViewBinding(final VehicleTypeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        // findRequiredViewAsType fails if the id is absent rather than leaving the field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VehicleTypeActivity target = this.target;
        // Reached on a second unbind, because the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRecyclerView = null;

        view2131296504.setOnClickListener(null);
        view2131296504 = null;
    }
}
