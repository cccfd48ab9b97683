/*
 * Connects ContractMessageRzActivity's annotated view fields and click handler to the views of a
 * layout, and undoes that in unbind(). The one-argument constructor uses the window's decor view
 * as the source; the two-argument constructor finds each view by id, casts it to the field's type,
 * and gives the six clickable views a DebouncingOnClickListener that forwards to target.onClick.
 * Each clickable view is also held in a private field so unbind() can remove its listener.
 * unbind() clears target, nulls every view field it set and detaches the listeners; a second call
 * throws IllegalStateException.
 */
package com.wj.ps.person;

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

public class ContractMessageRzActivity_ViewBinding implements Unbinder {
  private ContractMessageRzActivity target;

  /**
   * Holds the cardText view so unbind() can detach its listener; the five fields below do the same
   * for mengceng, cardImage, btn_submit, select_car and city_ll, in that order.
   */
  private View view2131297841;

  private View view2131299583;

  private View view2131297835;

  private View view2131297750;

  private View view2131300649;

  private View view2131297903;

  public ContractMessageRzActivity_ViewBinding(ContractMessageRzActivity target) {
    // The decor view is the root of the whole window, so ids are searched in everything the
    // activity's content view added.
    this(target, target.getWindow().getDecorView());
  }

  public ContractMessageRzActivity_ViewBinding(final ContractMessageRzActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing or the view is not of the requested
    // type.
    target.realNameText = Utils.findRequiredViewAsType(source, R.id.realNameText, "field 'realNameText'", TextView.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.addressEdit, "field 'addressEdit'", EditText.class);
    target.carTypeText = Utils.findRequiredViewAsType(source, R.id.carTypeText, "field 'carTypeText'", TextView.class);
    target.commitLi = Utils.findRequiredViewAsType(source, R.id.commitLi, "field 'commitLi'", LinearLayout.class);
    target.parentLL = Utils.findRequiredViewAsType(source, R.id.parentLL, "field 'parentLL'", LinearLayout.class);
    target.carBrandEdit = Utils.findRequiredViewAsType(source, R.id.carBrandEdit, "field 'carBrandEdit'", EditText.class);
    // Found and cast in two steps because the same view also gets a click listener and is stored
    // for unbind().
    view = Utils.findRequiredView(source, R.id.cardText, "field 'cardText' and method 'onClick'");
    target.cardText = Utils.castView(view, R.id.cardText, "field 'cardText'", TextView.class);
    view2131297841 = view;
    // The debouncing listener drops a click that arrives immediately after another, so quick
    // repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carLicenseEdit = Utils.findRequiredViewAsType(source, R.id.carLicenseEdit, "field 'carLicenseEdit'", EditText.class);
    target.carIdEdit = Utils.findRequiredViewAsType(source, R.id.carIdEdit, "field 'carIdEdit'", EditText.class);
    target.banknameText = Utils.findRequiredViewAsType(source, R.id.banknameText, "field 'banknameText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.cityText, "field 'cityText'", TextView.class);
    target.bankNameEdit = Utils.findRequiredViewAsType(source, R.id.bankNameEdit, "field 'bankNameEdit'", TextView.class);
    target.openBankNameEdit = Utils.findRequiredViewAsType(source, R.id.openBankNameEdit, "field 'openBankNameEdit'", EditText.class);
    target.bankCardEdit = Utils.findRequiredViewAsType(source, R.id.bankCardEdit, "field 'bankCardEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mengceng, "field 'mengceng' and method 'onClick'");
    target.mengceng = view;
    view2131299583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardImage, "field 'cardImage' and method 'onClick'");
    target.cardImage = Utils.castView(view, R.id.cardImage, "field 'cardImage'", ImageView.class);
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131297750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // select_car and city_ll have no field in the activity; they are found only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.select_car, "method 'onClick'");
    view2131300649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_ll, "method 'onClick'");
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractMessageRzActivity target = this.target;
    // Guards against a second unbind(), since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameText = null;
    target.addressEdit = null;
    target.carTypeText = null;
    target.commitLi = null;
    target.parentLL = null;
    target.carBrandEdit = null;
    target.cardText = null;
    target.carLicenseEdit = null;
    target.carIdEdit = null;
    target.banknameText = null;
    target.cityText = null;
    target.bankNameEdit = null;
    target.openBankNameEdit = null;
    target.bankCardEdit = null;
    target.mengceng = null;
    target.statusImage = null;
    target.cardImage = null;
    target.btnSubmit = null;

    // Removing each listener releases the anonymous listener's reference to the activity.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131299583.setOnClickListener(null);
    view2131299583 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131300649.setOnClickListener(null);
    view2131300649 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
  }
}
