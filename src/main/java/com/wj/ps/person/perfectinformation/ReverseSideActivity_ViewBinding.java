/*
 * Connects the ReverseSideActivity fields to views looked up by id under a root view and routes
 * clicks on mBack, mYXQLayput and mCommit to onViewClicked through debouncing listeners. The
 * clickable views are kept so that unbind can detach their listeners and null every bound field. A
 * second unbind throws.
 */
package com.wj.ps.person.perfectinformation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ReverseSideActivity_ViewBinding implements Unbinder {
  private ReverseSideActivity target;

  private View mBackView;
  private View mYXQLayputView;
  private View mCommitView;

  public ReverseSideActivity_ViewBinding(ReverseSideActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReverseSideActivity_ViewBinding(final ReverseSideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout, so
    // layout and field names must stay in step.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // Clicks that arrive in quick succession are ignored, so a fast double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mYXQLayput, "field 'mYXQLayput' and method 'onViewClicked'");
    target.mYXQLayput = Utils.castView(view, R.id.mYXQLayput, "field 'mYXQLayput'", LinearLayout.class);
    mYXQLayputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mYXQ = Utils.findRequiredViewAsType(source, R.id.mYXQ, "field 'mYXQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReverseSideActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mImage = null;
    target.mYXQLayput = null;
    target.mYXQ = null;
    target.mCommit = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mYXQLayputView.setOnClickListener(null);
    mYXQLayputView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
