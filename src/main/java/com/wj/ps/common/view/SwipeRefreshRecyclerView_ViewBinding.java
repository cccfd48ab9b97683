/*
 * Fills SwipeRefreshRecyclerView's six annotated fields with views looked up by id, and nulls them
 * again on unbind. Each typed lookup casts the found view. The lookup fails with a message naming
 * the field if the id is missing or the view has a different type, so the inflated layout must
 * contain all six ids. mErrorView is itself an ErrorView, whose constructors inflate and bind its
 * own children.
 */
package com.wj.ps.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class SwipeRefreshRecyclerView_ViewBinding implements Unbinder {
  private SwipeRefreshRecyclerView target;

  @UiThread
  public SwipeRefreshRecyclerView_ViewBinding(SwipeRefreshRecyclerView target) {
    // The view serves as its own search root.
    this(target, target);
  }

  @UiThread
  public SwipeRefreshRecyclerView_ViewBinding(SwipeRefreshRecyclerView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyImgView = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mEmptyImgView'", ImageView.class);
    target.mEmptyTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mEmptyTitleView'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeRefreshRecyclerView target = this.target;
    // This guards against a second unbind: target is cleared before the fields, so any later call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mEmptyImgView = null;
    target.mEmptyTitleView = null;
    target.mEmptyLayout = null;
    target.mErrorView = null;
  }
}
