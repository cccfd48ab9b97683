/*
 * Connects DrivingLicenseActivity's layout to its fields. The constructor looks up each view by
 * id, casts it to the field's type and routes clicks on the back, submit and two date views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and may be called only once.
 */
package com.wj.ps.person.perfectinformation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DrivingLicenseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private DrivingLicenseActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View mBackView;

  private View mRegistrationdateView;

  private View mDateIssueView;

  private View mCommitView;

  public DrivingLicenseActivity_ViewBinding(DrivingLicenseActivity target) {
    // Uses the window's decor view as the lookup root, covering all content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DrivingLicenseActivity_ViewBinding(final DrivingLicenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws if the view is absent or is not of the requested type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.mVehicletype = Utils.findRequiredViewAsType(source, R.id.mVehicletype, "field 'mVehicletype'", EditText.class);
    target.mCarCode = Utils.findRequiredViewAsType(source, R.id.mCarCode, "field 'mCarCode'", EditText.class);
    target.mIdentificationCode = Utils.findRequiredViewAsType(source, R.id.mIdentificationCode, "field 'mIdentificationCode'", EditText.class);
    target.mEngineNumber = Utils.findRequiredViewAsType(source, R.id.mEngineNumber, "field 'mEngineNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mRegistrationdate, "field 'mRegistrationdate' and method 'onViewClicked'");
    target.mRegistrationdate = Utils.castView(view, R.id.mRegistrationdate, "field 'mRegistrationdate'", TextView.class);
    mRegistrationdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDateIssue, "field 'mDateIssue' and method 'onViewClicked'");
    target.mDateIssue = Utils.castView(view, R.id.mDateIssue, "field 'mDateIssue'", TextView.class);
    mDateIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    DrivingLicenseActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mImage = null;
    target.mName = null;
    target.mVehicletype = null;
    target.mCarCode = null;
    target.mIdentificationCode = null;
    target.mEngineNumber = null;
    target.mRegistrationdate = null;
    target.mDateIssue = null;
    target.mCommit = null;

    // Listeners are removed as well, so the views no longer hold references back to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRegistrationdateView.setOnClickListener(null);
    mRegistrationdateView = null;
    mDateIssueView.setOnClickListener(null);
    mDateIssueView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
