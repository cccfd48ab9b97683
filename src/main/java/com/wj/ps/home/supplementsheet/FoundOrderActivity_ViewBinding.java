/*
 * Binds FoundOrderActivity's annotated fields to views by id and sends back-button clicks to
 * onViewClicked; unbind clears the fields and that click listener.
 */
package com.wj.ps.home.supplementsheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.utils.VXRecyclerView;

public class FoundOrderActivity_ViewBinding implements Unbinder {
  private FoundOrderActivity target;

  private View mBackView;

  public FoundOrderActivity_ViewBinding(FoundOrderActivity target) {
    // Without an explicit view, ids are looked up from the activity's decor view, so the whole
    // window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FoundOrderActivity_ViewBinding(final FoundOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a double tap does not stack discard dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", VXRecyclerView.class);
  }

  @Override
  public void unbind() {
    FoundOrderActivity target = this.target;
    // Unbinding is one-shot: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRecyclerView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
