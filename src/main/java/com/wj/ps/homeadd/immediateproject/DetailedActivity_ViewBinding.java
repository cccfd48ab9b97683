/*
 * Looks up each annotated view of DetailedActivity under a given root view and assigns it to the
 * matching field. Clicks on the back view go to onViewClicked through a debouncing listener.
 * unbind reverses this: it nulls the fields and removes the click listener, and it may run only
 * once for each binding.
 */
package com.wj.ps.homeadd.immediateproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DetailedActivity_ViewBinding implements Unbinder {
  private DetailedActivity target;

  private View mBackClickView;

  public DetailedActivity_ViewBinding(DetailedActivity target) {
    // Uses the window's decor view as the root, so it only finds the views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public DetailedActivity_ViewBinding(final DetailedActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // the layout, so every bound view must exist.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    // Kept so that unbind can detach the listener later.
    mBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mDetailed = Utils.findRequiredViewAsType(source, R.id.mDetailed, "field 'mDetailed'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailedActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mDetailed = null;
    target.mRecyclerView = null;
    target.mRelativeLayout = null;

    // Clearing the listener drops the anonymous listener's captured reference to the activity.
    mBackClickView.setOnClickListener(null);
    mBackClickView = null;
  }
}
