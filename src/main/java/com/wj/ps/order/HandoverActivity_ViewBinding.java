/*
 * Binds HandoverActivity's view fields to the inflated layout and forwards taps on the person,
 * car, area and submit views to its OnClick. Each clickable view is kept in a field so unbind can
 * detach its listener. unbind clears every bound field, and a second unbind throws.
 */
package com.wj.ps.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class HandoverActivity_ViewBinding implements Unbinder {
  private HandoverActivity target;

  private View personView;
  private View carView;
  private View areaView;
  private View view;

  public HandoverActivity_ViewBinding(HandoverActivity activity) {
    // The activity constructor looks up views from the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  public HandoverActivity_ViewBinding(final HandoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.person, "field 'person' and method 'OnClick'");
    target.person = Utils.castView(view, R.id.person, "field 'person'", LinearLayout.class);
    personView = view;
    // All four clickable views share one OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'OnClick'");
    target.car = Utils.castView(view, R.id.car, "field 'car'", LinearLayout.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.Remark = Utils.findRequiredViewAsType(source, R.id.Remark, "field 'Remark'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_car, "field 'radioGroup'", RadioGroup.class);
    target.cbCar = Utils.findRequiredViewAsType(source, R.id.cb_car, "field 'cbCar'", RadioButton.class);
    target.cbSelf = Utils.findRequiredViewAsType(source, R.id.cb_self, "field 'cbSelf'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'OnClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    // The submit button has no field on the activity, only a click handler, so its view is kept in
    // this.view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandoverActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.person = null;
    target.car = null;
    target.Remark = null;
    target.radioGroup = null;
    target.cbCar = null;
    target.cbSelf = null;
    target.area = null;
    target.tv_car = null;
    target.tv_area = null;
    target.tv_person = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    personView.setOnClickListener(null);
    personView = null;
    carView.setOnClickListener(null);
    carView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    view.setOnClickListener(null);
    view = null;
  }
}
