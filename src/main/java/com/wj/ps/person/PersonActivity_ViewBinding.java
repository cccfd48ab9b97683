/*
 * Binds the views of the PersonActivity layout to the activity's fields and routes their clicks,
 * using ButterKnife's Unbinder contract. The constructor looks up each required view id in the
 * given root, stores typed references on the target, and attaches a debouncing listener that
 * forwards every click to the target's single OnClick(View). Views that have listeners are also
 * kept in private fields here, so that unbind() can detach exactly those listeners later. The
 * expected order is one construction after the layout is set and one unbind() call when the views
 * go away.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses the null value to tell that bindings
   * were already cleared.
   */
  private PersonActivity target;

  /**
   * Each view* field holds a view that got a click listener, so that unbind() can remove that
   * listener even when the target has no field for the view.
   */
  private View viewStartPh;

  private View viewOpenService;

  private View viewMes;

  private View viewSetUp;

  private View viewUpdateApp;

  private View viewBtnSubmit;

  private View viewContactCustome;

  private View viewPass;

  private View viewClockin;

  private View viewCars;

  private View viewGosetting;

  private View viewAbnormal;

  private View viewUserAgreement;

  private View viewPrivacyAgreement;

  private View viewCancellation;

  /**
   * Uses the activity's window decor view as the search root, so setContentView must already have
   * run or the required lookups fail.
   */
  public PersonActivity_ViewBinding(PersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source root must contain every id bound below; any missing id stops the binding partway
   * with an exception.
   */
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.start_ph, "field 'startPh' and method 'OnClick'");
    // castView checks that the found view is a LinearLayout and reports the field name if the type
    // does not match.
    target.startPh = Utils.castView(view, R.id.start_ph, "field 'startPh'", LinearLayout.class);
    viewStartPh = view;
    // All fifteen clickable views share target.OnClick, so that method must branch on v's id; the
    // debouncing base class drops a repeated click that arrives before the previous one has been
    // let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.openService, "field 'openService' and method 'OnClick'");
    target.openService = Utils.castView(view, R.id.openService, "field 'openService'", TextView.class);
    viewOpenService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mes, "field 'mes' and method 'OnClick'");
    target.mes = Utils.castView(view, R.id.mes, "field 'mes'", LinearLayout.class);
    viewMes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSetUp, "field 'mSetUp' and method 'OnClick'");
    target.mSetUp = Utils.castView(view, R.id.mSetUp, "field 'mSetUp'", LinearLayout.class);
    viewSetUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateApp, "field 'updateApp' and method 'OnClick'");
    target.updateApp = Utils.castView(view, R.id.updateApp, "field 'updateApp'", LinearLayout.class);
    viewUpdateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // btn_submit is cast to Button, unlike the LinearLayout rows above it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // mSubordinate and version are fields only, found and cast in one call, with no click handling
    // and no view* field.
    target.mSubordinate = Utils.findRequiredViewAsType(source, R.id.mSubordinate, "field 'mSubordinate'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // From here on the views are click-only: the target receives no field for them, and the view*
    // field is their only reference.
    view = Utils.findRequiredView(source, R.id.mContactCustome, "method 'OnClick'");
    viewContactCustome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass, "method 'OnClick'");
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clockin, "method 'OnClick'");
    viewClockin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cars, "method 'OnClick'");
    viewCars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gosetting, "method 'OnClick'");
    viewGosetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abnormal, "method 'OnClick'");
    viewAbnormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.User_Agreement, "method 'OnClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Privacy_Agreement, "method 'OnClick'");
    viewPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation, "method 'OnClick'");
    viewCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing below makes any later unbind() call fail at the check
    // above.
    this.target = null;

    // Drops the activity's references to the bound views so they are not held after unbinding.
    target.startPh = null;
    target.openService = null;
    target.mes = null;
    target.mSetUp = null;
    target.updateApp = null;
    target.btnSubmit = null;
    target.mSubordinate = null;
    target.version = null;

    // Detaching each stored listener breaks the link from the view back to the target through the
    // anonymous listener.
    viewStartPh.setOnClickListener(null);
    viewStartPh = null;
    viewOpenService.setOnClickListener(null);
    viewOpenService = null;
    viewMes.setOnClickListener(null);
    viewMes = null;
    viewSetUp.setOnClickListener(null);
    viewSetUp = null;
    viewUpdateApp.setOnClickListener(null);
    viewUpdateApp = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewContactCustome.setOnClickListener(null);
    viewContactCustome = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
    viewClockin.setOnClickListener(null);
    viewClockin = null;
    viewCars.setOnClickListener(null);
    viewCars = null;
    viewGosetting.setOnClickListener(null);
    viewGosetting = null;
    viewAbnormal.setOnClickListener(null);
    viewAbnormal = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
    viewCancellation.setOnClickListener(null);
    viewCancellation = null;
  }
}
