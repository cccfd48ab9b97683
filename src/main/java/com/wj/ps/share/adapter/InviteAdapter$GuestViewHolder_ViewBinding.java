/*
 * Looks up the friend, time and award texts and the row layout in an invite row, and stores them
 * in a GuestViewHolder so the adapter can fill them on each bind. Unbind nulls all four and throws
 * on a second call.
 */
package com.wj.ps.share.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class InviteAdapter$GuestViewHolder_ViewBinding implements Unbinder {
    private InviteAdapter.GuestViewHolder target;

    public InviteAdapter$GuestViewHolder_ViewBinding(InviteAdapter.GuestViewHolder target, View source) {
        this.target = target;

        // These are required lookups: a missing id or a wrong view type raises an exception that
        // names the field.
        target.friend = Utils.findRequiredViewAsType(source, R.id.friend, "field 'friend'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.award = Utils.findRequiredViewAsType(source, R.id.award, "field 'award'", TextView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteAdapter.GuestViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.friend = null;
        target.time = null;
        target.award = null;
        target.llView = null;
    }
}
