/*
 * Looks up the register screen's views under a root view, stores twelve of them in
 * RegisterActivity's fields, and routes clicks on eight views to the activity's single
 * onClick(View). The constructor must run after the layout is set, because every lookup is
 * required and fails otherwise. unbind then undoes all of it, and it may run only once. Every
 * listener captures the activity, so unbind clears the listeners as well as the fields to drop
 * those references.
 */
package com.wj.ps.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null means the bindings are gone, and a second
   * unbind throws.
   */
  private RegisterActivity target;

  /**
   * Each View field keeps a clicked view only so that unbind can remove its listener. Five of them
   * have no matching field on the activity.
   */
  private View getCodeView;

  private View mRadioButtonView;

  private View mPrivacyView;

  private View selectCompanyView;

  private View btnSubmitView;

  private View xieyiView;

  private View addInviteView;

  private View selectCityView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the window are found, as long
    // as setContentView ran first.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the layout
    // lacks the id.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the layout type must match the field
    // type.
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // Each view gets its own debouncing listener, which drops rapid repeat clicks. All of them
    // forward the clicked view, so onClick can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyTextView = Utils.findRequiredViewAsType(source, R.id.companyTextView, "field 'companyTextView'", TextView.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.cityTextView, "field 'cityTextView'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditText.class);
    target.smsCodeEdit = Utils.findRequiredViewAsType(source, R.id.smsCodeEdit, "field 'smsCodeEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.newPasswordEdit, "field 'newPasswordEdit'", EditText.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mRadioButton, "field 'mRadioButton' and method 'onClick'");
    // mRadioButton is bound as a CheckBox, so the layout element must be a CheckBox or a subclass
    // of it.
    target.mRadioButton = Utils.castView(view, R.id.mRadioButton, "field 'mRadioButton'", CheckBox.class);
    mRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPrivacy, "field 'mPrivacy' and method 'onClick'");
    target.mPrivacy = Utils.castView(view, R.id.mPrivacy, "field 'mPrivacy'", TextView.class);
    mPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageCode = Utils.findRequiredViewAsType(source, R.id.mImageCode, "field 'mImageCode'", ImageView.class);
    target.mImageCodeEdit = Utils.findRequiredViewAsType(source, R.id.mImageCodeEdit, "field 'mImageCodeEdit'", EditText.class);
    // These five views only take clicks: they are found and wired but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.select_company, "method 'onClick'");
    selectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addInvite, "method 'onClick'");
    addInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city, "method 'onClick'");
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's fields are cleared.
    RegisterActivity target = this.target;
    // A second unbind fails here rather than reaching the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCode = null;
    target.companyTextView = null;
    target.cityTextView = null;
    target.phoneEdit = null;
    target.smsCodeEdit = null;
    target.passwordEdit = null;
    target.newPasswordEdit = null;
    target.nameEdit = null;
    target.mRadioButton = null;
    target.mPrivacy = null;
    target.mImageCode = null;
    target.mImageCodeEdit = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive it do not keep it alive.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    mRadioButtonView.setOnClickListener(null);
    mRadioButtonView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
    selectCompanyView.setOnClickListener(null);
    selectCompanyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    addInviteView.setOnClickListener(null);
    addInviteView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
  }
}
