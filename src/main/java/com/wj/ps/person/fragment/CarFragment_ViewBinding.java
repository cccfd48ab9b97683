/*
 * Assigns CarFragment's seven text-view fields from the inflated fragment view and attaches a
 * debounced click listener to the phone view, which calls the fragment's no-argument onClick.
 * unbind nulls all seven fields and removes that listener; it throws IllegalStateException if
 * called a second time.
 */
package com.wj.ps.person.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  private View userPhoneView;

  /**
   * The root is the view that CarFragment inflated, and each lookup throws when its id is missing
   * from it.
   */
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The phone view is looked up untyped first, so the same instance can be cast for the field
    // and also kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.userPhone, "field 'userPhone' and method 'onClick'");
    target.userPhone = Utils.castView(view, R.id.userPhone, "field 'userPhone'", TextView.class);
    userPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'userAddress'", TextView.class);
    target.catAreaNames = Utils.findRequiredViewAsType(source, R.id.catAreaNames, "field 'catAreaNames'", TextView.class);
    target.carLicense = Utils.findRequiredViewAsType(source, R.id.carLicense, "field 'carLicense'", TextView.class);
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userId = null;
    target.name = null;
    target.userPhone = null;
    target.carTypeName = null;
    target.userAddress = null;
    target.catAreaNames = null;
    target.carLicense = null;

    // Removing the listener breaks the view's reference back to the fragment.
    userPhoneView.setOnClickListener(null);
    userPhoneView = null;
  }
}
