/*
 * Connects views of the traceability-code screen to fields of a TraceabilityCodeActivity and sends
 * clicks from six of them to its single onViewClicked handler. The constructor looks up each view
 * by id under a root view and stores it on the activity. For each clickable view it also keeps its
 * own reference, so unbind can later detach the listener. unbind may run only once, and it clears
 * the activity's fields and the listeners in one pass.
 */
package com.wj.ps.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TraceabilityCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here marks the binding as already cleared.
     */
    private TraceabilityCodeActivity target;

    /**
     * Each of these six holds a view that got a click listener, kept only so unbind can remove
     * that listener again.
     */
    private View view7f090b2b;
    private View view7f090b60;
    private View view7f090b2d;
    private View view7f090b49;
    private View view7f090caf;
    private View view7f090c6b;

    public TraceabilityCodeActivity_ViewBinding(TraceabilityCodeActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public TraceabilityCodeActivity_ViewBinding(final TraceabilityCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id is under source, and the text names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", TextView.class);
        view7f090b2b = view;
        // The debouncing listener collapses rapid repeat taps into one call. Every clickable view
        // here passes itself to the same onViewClicked, which must tell the buttons apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a click listener are only assigned, so unbind just nulls them.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mysc = Utils.findRequiredViewAsType(source, R.id.mysc, "field 'mysc'", TextView.class);
        target.ysc = Utils.findRequiredViewAsType(source, R.id.ysc, "field 'ysc'", TextView.class);
        target.wsc = Utils.findRequiredViewAsType(source, R.id.wsc, "field 'wsc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mCommitCode, "field 'mCommitCode' and method 'onViewClicked'");
        target.mCommitCode = Utils.castView(view, R.id.mCommitCode, "field 'mCommitCode'", TextView.class);
        view7f090b60 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBackscan, "field 'mBackscan' and method 'onViewClicked'");
        target.mBackscan = Utils.castView(view, R.id.mBackscan, "field 'mBackscan'", TextView.class);
        view7f090b2d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHelp = Utils.findRequiredViewAsType(source, R.id.mHelp, "field 'mHelp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", TextView.class);
        view7f090b49 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mViewTraceaCode, "field 'mViewTraceaCode' and method 'onViewClicked'");
        target.mViewTraceaCode = Utils.castView(view, R.id.mViewTraceaCode, "field 'mViewTraceaCode'", TextView.class);
        view7f090caf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", TextView.class);
        view7f090c6b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sc_direction view is bound as an ImageView into mSwitchCompat and gets no click
        // listener.
        target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.sc_direction, "field 'mSwitchCompat'", ImageView.class);
    }

    @Override
    public void unbind() {
        TraceabilityCodeActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mRecyclerView = null;
        target.mysc = null;
        target.ysc = null;
        target.wsc = null;
        target.mCommitCode = null;
        target.mBackscan = null;
        target.mHelp = null;
        target.mCancel = null;
        target.mViewTraceaCode = null;
        target.mSubmit = null;
        target.mSwitchCompat = null;

        // Only the six views that got a listener are detached here, since each anonymous listener
        // captures the activity and would keep it reachable through the view.
        view7f090b2b.setOnClickListener(null);
        view7f090b2b = null;
        view7f090b60.setOnClickListener(null);
        view7f090b60 = null;
        view7f090b2d.setOnClickListener(null);
        view7f090b2d = null;
        view7f090b49.setOnClickListener(null);
        view7f090b49 = null;
        view7f090caf.setOnClickListener(null);
        view7f090caf = null;
        view7f090c6b.setOnClickListener(null);
        view7f090c6b = null;
    }
}
