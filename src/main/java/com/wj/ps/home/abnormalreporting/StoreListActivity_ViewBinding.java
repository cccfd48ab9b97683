/*
 * Connects a StoreListActivity to the views in its layout. The constructors look up each required
 * view by id, store it in the activity's fields, and route taps on the back, delete and select
 * views to the activity's single onViewClicked handler. unbind undoes this by nulling those fields
 * and detaching the three listeners, and it may run only once per binding.
 */
package com.wj.ps.home.abnormalreporting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.utils.VXRecyclerView;

public class StoreListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private StoreListActivity target;

  /**
   * Kept only so unbind can detach the click listener placed on the back view.
   */
  private View view7f090b2b;

  private View view7f090b7e;

  private View view7f090c56;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // Searches from the window's decor view, so every id must be present in the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout that drops one of these views
    // fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    view7f090b2b = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so onViewClicked has to tell them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mTitleLayout, "field 'mTitleLayout'", LinearLayout.class);
    target.mCgEdtext = Utils.findRequiredViewAsType(source, R.id.mCg_Edtext, "field 'mCgEdtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mDelete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.mDelete, "field 'mDelete'", ImageView.class);
    view7f090b7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelect, "field 'mSelect' and method 'onViewClicked'");
    target.mSelect = Utils.castView(view, R.id.mSelect, "field 'mSelect'", TextView.class);
    view7f090c56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", VXRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // Because target is nulled before anything else, a second unbind call fails at this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mTitleLayout = null;
    target.mCgEdtext = null;
    target.mDelete = null;
    target.mSelect = null;
    target.mRecyclerView = null;

    // Detaching each listener drops the anonymous objects that hold a reference to the activity.
    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
    view7f090b7e.setOnClickListener(null);
    view7f090b7e = null;
    view7f090c56.setOnClickListener(null);
    view7f090c56 = null;
  }
}
