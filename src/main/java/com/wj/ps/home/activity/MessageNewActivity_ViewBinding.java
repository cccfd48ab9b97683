/*
 * Looks up mBatch_back and mRecyclerView under the given root, which is the decor view by default,
 * and stores them in MessageNewActivity's fields. Clicks on the back button are routed to
 * onViewClicked. unbind reverses this: it clears both fields, removes the click listener and drops
 * the kept view reference.
 */
package com.wj.ps.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MessageNewActivity_ViewBinding implements Unbinder {
    private MessageNewActivity target;

    private View mBatchBackView;

    @UiThread
    public MessageNewActivity_ViewBinding(MessageNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageNewActivity_ViewBinding(MessageNewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mBatch_back, "field 'mBatchBack' and method 'onViewClicked'");
        target.mBatchBack = Utils.castView(view, R.id.mBatch_back, "field 'mBatchBack'", ImageView.class);
        // The view is kept so that unbind can remove its listener after the target's fields are
        // cleared.
        mBatchBackView = view;
        // DebouncingOnClickListener filters rapid repeated taps before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBatchBack = null;
        target.mRecyclerView = null;

        mBatchBackView.setOnClickListener(null);
        mBatchBackView = null;
    }
}
