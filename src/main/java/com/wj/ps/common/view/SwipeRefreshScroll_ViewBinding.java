/*
 * Binds SwipeRefreshScroll's seven view fields by resource id and clears them again. The
 * one-argument constructor searches inside the target itself, which is how ButterKnife.bind(this)
 * in the widget resolves them. unbind nulls every field and may be called only once.
 */
package com.wj.ps.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class SwipeRefreshScroll_ViewBinding implements Unbinder {

    private SwipeRefreshScroll target;

    @UiThread
    public SwipeRefreshScroll_ViewBinding(SwipeRefreshScroll target) {
        this(target, target);
    }

    @UiThread
    public SwipeRefreshScroll_ViewBinding(SwipeRefreshScroll target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source or the view has another type, so
        // a layout that drops or retypes a view fails at bind time rather than later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mRecyclerView'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.bottomScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'bottomScrollView'", ScrollBottomScrollView.class);
        target.mEmptyImgView = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mEmptyImgView'", ImageView.class);
        target.mEmptyTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mEmptyTitleView'", TextView.class);
        // A plain View lookup with no type check, matching the field's declared View type.
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.layout_empty_null, "field 'mEmptyLayout'");
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mErrorView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwipeRefreshScroll target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.bottomScrollView = null;
        target.mEmptyImgView = null;
        target.mEmptyTitleView = null;
        target.mEmptyLayout = null;
        target.mErrorView = null;
    }
}
