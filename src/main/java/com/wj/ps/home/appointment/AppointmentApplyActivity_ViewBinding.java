/*
 * Binds the appointment-apply screen's views to fields of AppointmentApplyActivity and sends
 * clicks on seven of them to its one onViewClicked method. The two-argument constructor looks up
 * each view by id under a source view, casts it and stores it in the activity, and keeps a private
 * reference to each clickable one. unbind undoes this once: it nulls the activity's fields,
 * detaches each stored click listener and drops the stored views, and a second call throws. The
 * activity's content view must already be set before construction, because each lookup throws if
 * its view is missing.
 */
package com.wj.ps.home.appointment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AppointmentApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private AppointmentApplyActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View startPhClickView;

  private View mesClickView;

  private View mOneProjectClickView;

  private View mTwoRegionClickView;

  private View mThreeTimeClickView;

  private View cimmitClickView;

  private View edLlayoutClickView;

  @UiThread
  public AppointmentApplyActivity_ViewBinding(AppointmentApplyActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentApplyActivity_ViewBinding(final AppointmentApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is missing from
    // the layout; castView likewise throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.start_ph, "field 'startPh' and method 'onViewClicked'");
    target.startPh = Utils.castView(view, R.id.start_ph, "field 'startPh'", LinearLayout.class);
    startPhClickView = view;
    // The debouncing listener lets one click through and ignores further ones until the main
    // thread has run again, so a fast double tap reaches onViewClicked once; every clickable view
    // here forwards to the same method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mes, "field 'mes' and method 'onViewClicked'");
    target.mes = Utils.castView(view, R.id.mes, "field 'mes'", LinearLayout.class);
    mesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_project, "field 'mOneProject' and method 'onViewClicked'");
    target.mOneProject = Utils.castView(view, R.id.a_project, "field 'mOneProject'", TextView.class);
    mOneProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_region, "field 'mTwoRegion' and method 'onViewClicked'");
    target.mTwoRegion = Utils.castView(view, R.id.a_region, "field 'mTwoRegion'", TextView.class);
    mTwoRegionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_time, "field 'mThreeTime' and method 'onViewClicked'");
    target.mThreeTime = Utils.castView(view, R.id.a_time, "field 'mThreeTime'", TextView.class);
    mThreeTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cimmit, "field 'cimmit' and method 'onViewClicked'");
    target.cimmit = Utils.castView(view, R.id.cimmit, "field 'cimmit'", Button.class);
    cimmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener; findRequiredViewAsType does the lookup and the type check in
    // one step.
    target.Tips1 = Utils.findRequiredViewAsType(source, R.id.Tips_1, "field 'Tips1'", TextView.class);
    target.Tips2 = Utils.findRequiredViewAsType(source, R.id.Tips_2, "field 'Tips2'", TextView.class);
    target.Tips3 = Utils.findRequiredViewAsType(source, R.id.Tips_3, "field 'Tips3'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.Remarks, "field 'mRemarks'", EditText.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.RTLayput = Utils.findRequiredViewAsType(source, R.id.RT_layput, "field 'RTLayput'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.a_EndTime, "field 'mEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_llayout, "field 'edLlayout' and method 'onViewClicked'");
    target.edLlayout = Utils.castView(view, R.id.ed_llayout, "field 'edLlayout'", LinearLayout.class);
    edLlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton2, "field 'mRadioButton2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentApplyActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startPh = null;
    target.mes = null;
    target.mOneProject = null;
    target.mTwoRegion = null;
    target.mThreeTime = null;
    target.cimmit = null;
    target.Tips1 = null;
    target.Tips2 = null;
    target.Tips3 = null;
    target.mRemarks = null;
    target.llLayout = null;
    target.RTLayput = null;
    target.mTime = null;
    target.mEndTime = null;
    target.edLlayout = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;

    // Each anonymous listener captures the activity, so clearing the listeners removes the views'
    // references back to it; the constructor set all these fields, so none is null during the
    // first unbind.
    startPhClickView.setOnClickListener(null);
    startPhClickView = null;
    mesClickView.setOnClickListener(null);
    mesClickView = null;
    mOneProjectClickView.setOnClickListener(null);
    mOneProjectClickView = null;
    mTwoRegionClickView.setOnClickListener(null);
    mTwoRegionClickView = null;
    mThreeTimeClickView.setOnClickListener(null);
    mThreeTimeClickView = null;
    cimmitClickView.setOnClickListener(null);
    cimmitClickView = null;
    edLlayoutClickView.setOnClickListener(null);
    edLlayoutClickView = null;
  }
}
