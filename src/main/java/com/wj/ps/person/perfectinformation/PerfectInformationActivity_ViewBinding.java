/*
 * Connects PerfectInformationActivity's fields to views in its layout and routes taps to its
 * onViewClicked. The constructor looks up each required id in the source view and casts it to the
 * field's type. For the seven clickable views it also installs a debouncing listener and keeps the
 * view so unbind can remove that listener. unbind may run only once; it nulls the target's view
 * fields and the stored views, and it drops the reference to the target.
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

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as already cleared.
   */
  private PerfectInformationActivity target;

  /**
   * Kept only so unbind can clear their click listeners; the target's own view fields are cleared
   * separately.
   */
  private View mBackView;
  private View mCarInformationLayoutView;
  private View mSFZZView;
  private View mSFZFView;
  private View mJSView;
  private View mXSView;
  private View mCommitView;

  /**
   * Searches from the window's decor view, so the layout must already be set, as onCreate does
   * before binding.
   */
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so every
    // listed id must exist there.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // posted frame, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so no extra field tracks them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mJDImage = Utils.findRequiredViewAsType(source, R.id.mJD_Image, "field 'mJDImage'", ImageView.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.mExplain, "field 'mExplain'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.mIntegral, "field 'mIntegral'", TextView.class);
    target.mCarInformation = Utils.findRequiredViewAsType(source, R.id.mCarInformation, "field 'mCarInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mmCarInformationLayou, "field 'mmCarInformationLayou' and method 'onViewClicked'");
    target.mmCarInformationLayou = Utils.castView(view, R.id.mmCarInformationLayou, "field 'mmCarInformationLayou'", LinearLayout.class);
    mCarInformationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSFZ_Z, "field 'mSFZZ' and method 'onViewClicked'");
    target.mSFZZ = Utils.castView(view, R.id.mSFZ_Z, "field 'mSFZZ'", ImageView.class);
    mSFZZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSFZ_F, "field 'mSFZF' and method 'onViewClicked'");
    target.mSFZF = Utils.castView(view, R.id.mSFZ_F, "field 'mSFZF'", ImageView.class);
    mSFZFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mJS, "field 'mJS' and method 'onViewClicked'");
    target.mJS = Utils.castView(view, R.id.mJS, "field 'mJS'", ImageView.class);
    mJSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mXS, "field 'mXS' and method 'onViewClicked'");
    target.mXS = Utils.castView(view, R.id.mXS, "field 'mXS'", ImageView.class);
    mXSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mJDImage = null;
    target.mExplain = null;
    target.mIntegral = null;
    target.mCarInformation = null;
    target.mmCarInformationLayou = null;
    target.mSFZZ = null;
    target.mSFZF = null;
    target.mJS = null;
    target.mXS = null;
    target.mCommit = null;

    // Removing the listeners stops the views from reaching back to the activity through the
    // captured target.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCarInformationLayoutView.setOnClickListener(null);
    mCarInformationLayoutView = null;
    mSFZZView.setOnClickListener(null);
    mSFZZView = null;
    mSFZFView.setOnClickListener(null);
    mSFZFView = null;
    mJSView.setOnClickListener(null);
    mJSView = null;
    mXSView.setOnClickListener(null);
    mXSView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
