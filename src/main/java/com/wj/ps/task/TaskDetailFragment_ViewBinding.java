/*
 * Finds each required view of TaskDetailFragment's layout inside the source view and stores it in
 * the fragment's matching field, then attaches a click listener to the price-submit button that
 * calls the fragment's no-argument onClick. unbind reverses this by clearing every field it set
 * and detaching that listener. The constructor has to run before unbind, and unbind works only
 * once because the second call finds target already null and throws.
 */
package com.wj.ps.task;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TaskDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind. It is nulled at the start of unbind, which
   * makes unbind usable only once.
   */
  private TaskDetailFragment target;

  /**
   * Keeps the submit button apart from the fragment's field, so unbind can still remove its
   * listener after btnPriceSubmit has been set to null.
   */
  private View view7f0905d3;

  public TaskDetailFragment_ViewBinding(final TaskDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different class. The
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.vehicleDemand = Utils.findRequiredViewAsType(source, R.id.vehicleDemand, "field 'vehicleDemand'", TextView.class);
    target.dispatchingExperience = Utils.findRequiredViewAsType(source, R.id.dispatchingExperience, "field 'dispatchingExperience'", TextView.class);
    target.routeName = Utils.findRequiredViewAsType(source, R.id.routeName, "field 'routeName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.isFancang = Utils.findRequiredViewAsType(source, R.id.isFancang, "field 'isFancang'", TextView.class);
    target.distributionSiteQty = Utils.findRequiredViewAsType(source, R.id.distributionSiteQty, "field 'distributionSiteQty'", TextView.class);
    target.workDate = Utils.findRequiredViewAsType(source, R.id.workDate, "field 'workDate'", TextView.class);
    target.distributeTime = Utils.findRequiredViewAsType(source, R.id.distributeTime, "field 'distributeTime'", TextView.class);
    target.productTypeName = Utils.findRequiredViewAsType(source, R.id.productTypeName, "field 'productTypeName'", TextView.class);
    target.productVolume = Utils.findRequiredViewAsType(source, R.id.productVolume, "field 'productVolume'", TextView.class);
    target.productWeightCar = Utils.findRequiredViewAsType(source, R.id.productWeightCar, "field 'productWeightCar'", TextView.class);
    target.transportRequirements = Utils.findRequiredViewAsType(source, R.id.transportRequirements, "field 'transportRequirements'", TextView.class);
    target.businessTypeName = Utils.findRequiredViewAsType(source, R.id.businessTypeName, "field 'businessTypeName'", TextView.class);
    target.specialRequirements = Utils.findRequiredViewAsType(source, R.id.specialRequirements, "field 'specialRequirements'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    // The button is looked up once as a plain View, so the same reference serves the typed field,
    // the saved field and the listener. The text names both the field and the method, so an error
    // shows who needed the view.
    view = Utils.findRequiredView(source, R.id.btn_price_submit, "field 'btnPriceSubmit' and method 'onClick'");
    target.btnPriceSubmit = Utils.castView(view, R.id.btn_price_submit, "field 'btnPriceSubmit'", Button.class);
    view7f0905d3 = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick double tap leads to one
    // target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.myPrice = Utils.findRequiredViewAsType(source, R.id.myPrice, "field 'myPrice'", TextView.class);
    target.history_price = Utils.findRequiredViewAsType(source, R.id.history_price, "field 'history_price'", TextView.class);
    // fr_price is fetched without a type check, so any view class is accepted for that field.
    target.fr_price = Utils.findRequiredView(source, R.id.fr_price, "field 'fr_price'");
  }

  @Override
  public void unbind() {
    TaskDetailFragment target = this.target;
    // A second unbind lands here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.vehicleDemand = null;
    target.dispatchingExperience = null;
    target.routeName = null;
    target.address = null;
    target.area = null;
    target.isFancang = null;
    target.distributionSiteQty = null;
    target.workDate = null;
    target.distributeTime = null;
    target.productTypeName = null;
    target.productVolume = null;
    target.productWeightCar = null;
    target.transportRequirements = null;
    target.businessTypeName = null;
    target.specialRequirements = null;
    target.price = null;
    target.btnPriceSubmit = null;
    target.myPrice = null;
    target.history_price = null;
    target.fr_price = null;

    // The listener is removed through the saved reference, because target.btnPriceSubmit was
    // already cleared above.
    view7f0905d3.setOnClickListener(null);
    view7f0905d3 = null;
  }
}
