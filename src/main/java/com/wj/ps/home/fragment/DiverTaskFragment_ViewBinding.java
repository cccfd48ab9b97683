/*
 * Attaches DiverTaskFragment's views by id: fr_task, the SwipeRefreshRecyclerView as mListView,
 * and a click listener on the taskHistory view that forwards to the fragment's OnClick. The
 * listener is a DebouncingOnClickListener, which drops a click that arrives right after another.
 * unbind clears both fields, removes the listener, and throws on a second call because target is
 * nulled first.
 */
package com.wj.ps.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class DiverTaskFragment_ViewBinding implements Unbinder {
    private DiverTaskFragment target;

    private View taskHistoryView;

    public DiverTaskFragment_ViewBinding(final DiverTaskFragment target, View source) {
        this.target = target;

        target.fr_task = Utils.findRequiredView(source, R.id.fr_task, "field 'fr_task'");
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.taskHistory, "method 'OnClick'");
        // Kept so unbind can remove the click listener from this view.
        taskHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DiverTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fr_task = null;
        target.mListView = null;

        taskHistoryView.setOnClickListener(null);
        taskHistoryView = null;
    }
}
