/*
 * Connects the RzActivity layout to its fields and click handling with ButterKnife. The
 * constructor finds each required view by id under a root view and assigns it, cast to its
 * expected widget type, to a field on the activity. For clickable views it also installs a
 * debouncing listener that calls the activity's onClick(View) and keeps the view in a private
 * field. unbind() reverses this in two passes: first it nulls every field on the activity, then it
 * removes the stored listeners. The class is meant to be constructed once per layout and unbound
 * once.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.HalfImageView;

public class RzActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and that null state is what rejects a second unbind().
   */
  private RzActivity target;

  /**
   * The view* fields keep only views that have a listener, so unbind() can reach them even when no
   * field on the target holds them.
   */
  private View viewCardText;

  private View viewReceipt;

  private View viewBtnSubmit;

  private View viewSlCar;

  private View viewFA;

  private View viewFB;

  private View viewFC;

  private View viewFD;

  private View viewFE;

  private View viewFY;

  private View viewSelectCar;

  private View viewCardImage;

  /**
   * Searches from the decor view, so this needs the content layout already set on the activity.
   */
  public RzActivity_ViewBinding(RzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source; a lookup that fails throws and leaves the remaining
   * fields unset.
   */
  public RzActivity_ViewBinding(final RzActivity target, View source) {
    this.target = target;

    View view;
    // mengceng is bound as a plain View, so no cast or type check applies.
    target.mengceng = Utils.findRequiredView(source, R.id.mengceng, "field 'mengceng'");
    // cardText is both a field and a click source, so it is found once, then cast, stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.cardText, "field 'cardText' and method 'onClick'");
    target.cardText = Utils.castView(view, R.id.cardText, "field 'cardText'", TextView.class);
    viewCardText = view;
    // Clicks route to target.onClick, which all twelve listeners in this constructor share, so the
    // handler must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit field is bound for reading only and gets no listener here.
    target.carLicenseEdit = Utils.findRequiredViewAsType(source, R.id.carLicenseEdit, "field 'carLicenseEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.receiptView, "field 'receiptView' and method 'onClick'");
    target.receiptView = Utils.castView(view, R.id.receiptView, "field 'receiptView'", LinearLayout.class);
    viewReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // slCar is cast to ScrollView and also receives a click listener, the same as the layout rows.
    view = Utils.findRequiredView(source, R.id.slCar, "field 'slCar' and method 'onClick'");
    target.slCar = Utils.castView(view, R.id.slCar, "field 'slCar'", ScrollView.class);
    viewSlCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image slots use HalfImageView; a view of another class under any of these ids makes
    // findRequiredViewAsType throw, naming the field.
    target.sfzimage = Utils.findRequiredViewAsType(source, R.id.sfzimage, "field 'sfzimage'", HalfImageView.class);
    target.bankimage = Utils.findRequiredViewAsType(source, R.id.bankimage, "field 'bankimage'", HalfImageView.class);
    target.sfzmc = Utils.findRequiredViewAsType(source, R.id.sfzmc, "field 'sfzmc'", HalfImageView.class);
    target.sfz_lable_image = Utils.findRequiredViewAsType(source, R.id.sfz_lable_image, "field 'sfz_lable_image'", ImageView.class);
    target.sfz_status = Utils.findRequiredViewAsType(source, R.id.sfz_status, "field 'sfz_status'", ImageView.class);
    target.sfz_text = Utils.findRequiredViewAsType(source, R.id.sfz_text, "field 'sfz_text'", TextView.class);
    target.jszimage = Utils.findRequiredViewAsType(source, R.id.jszimage, "field 'jszimage'", HalfImageView.class);
    target.jszmc = Utils.findRequiredViewAsType(source, R.id.jszmc, "field 'jszmc'", HalfImageView.class);
    target.jsz_lable_image = Utils.findRequiredViewAsType(source, R.id.jsz_lable_image, "field 'jsz_lable_image'", ImageView.class);
    target.jsz_status = Utils.findRequiredViewAsType(source, R.id.jsz_status, "field 'jsz_status'", ImageView.class);
    target.jsz_text = Utils.findRequiredViewAsType(source, R.id.jsz_text, "field 'jsz_text'", TextView.class);
    target.xszimage = Utils.findRequiredViewAsType(source, R.id.xszimage, "field 'xszimage'", HalfImageView.class);
    target.xszmc = Utils.findRequiredViewAsType(source, R.id.xszmc, "field 'xszmc'", HalfImageView.class);
    target.bankmc = Utils.findRequiredViewAsType(source, R.id.bankmc, "field 'bankmc'", HalfImageView.class);
    target.xsz_lable_image = Utils.findRequiredViewAsType(source, R.id.xsz_lable_image, "field 'xsz_lable_image'", ImageView.class);
    target.xsz_status = Utils.findRequiredViewAsType(source, R.id.xsz_status, "field 'xsz_status'", ImageView.class);
    target.xsz_text = Utils.findRequiredViewAsType(source, R.id.xsz_text, "field 'xsz_text'", TextView.class);
    // The field set on the target, idCardLayout, differs from the id name f_a, while the error
    // message still says 'f_a'; the same split holds for f_b through f_y.
    view = Utils.findRequiredView(source, R.id.f_a, "field 'f_a' and method 'onClick'");
    target.idCardLayout = Utils.castView(view, R.id.f_a, "field 'f_a'", RelativeLayout.class);
    viewFA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_b, "field 'f_b' and method 'onClick'");
    target.drivingLicenseLayout = Utils.castView(view, R.id.f_b, "field 'f_b'", RelativeLayout.class);
    viewFB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_c, "field 'f_c' and method 'onClick'");
    target.vehicleLicenseLayout = Utils.castView(view, R.id.f_c, "field 'f_c'", RelativeLayout.class);
    viewFC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_d, "field 'f_d' and method 'onClick'");
    target.businessLicenseLayout = Utils.castView(view, R.id.f_d, "field 'f_d'", RelativeLayout.class);
    viewFD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_e, "field 'f_e' and method 'onClick'");
    target.compulsoryInsuranceLayout = Utils.castView(view, R.id.f_e, "field 'f_e'", RelativeLayout.class);
    viewFE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // f_y maps to bankCardLayout, so the id letters do not follow the alphabetical run of f_a to
    // f_e.
    view = Utils.findRequiredView(source, R.id.f_y, "field 'f_y' and method 'onClick'");
    target.bankCardLayout = Utils.castView(view, R.id.f_y, "field 'f_y'", RelativeLayout.class);
    viewFY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // select_car is a LinearLayout that is both stored on the target and clickable.
    view = Utils.findRequiredView(source, R.id.select_car, "field 'select_car' and method 'onClick'");
    target.select_car = Utils.castView(view, R.id.select_car, "field 'select_car'", LinearLayout.class);
    viewSelectCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second group of image and status fields is bound without listeners and cleared in
    // unbind().
    target.syximage = Utils.findRequiredViewAsType(source, R.id.syximage, "field 'syximage'", HalfImageView.class);
    target.syxmc = Utils.findRequiredViewAsType(source, R.id.syxmc, "field 'syxmc'", HalfImageView.class);
    target.syx_lable_image = Utils.findRequiredViewAsType(source, R.id.syx_lable_image, "field 'syx_lable_image'", ImageView.class);
    target.bank_lable_image = Utils.findRequiredViewAsType(source, R.id.bank_lable_image, "field 'bank_lable_image'", ImageView.class);
    target.syx_status = Utils.findRequiredViewAsType(source, R.id.syx_status, "field 'syx_status'", ImageView.class);
    target.syx_text = Utils.findRequiredViewAsType(source, R.id.syx_text, "field 'syx_text'", TextView.class);
    target.jqximage = Utils.findRequiredViewAsType(source, R.id.jqximage, "field 'jqximage'", HalfImageView.class);
    target.jqxmc = Utils.findRequiredViewAsType(source, R.id.jqxmc, "field 'jqxmc'", HalfImageView.class);
    target.jqx_lable_image = Utils.findRequiredViewAsType(source, R.id.jqx_lable_image, "field 'jqx_lable_image'", ImageView.class);
    target.jqx_status = Utils.findRequiredViewAsType(source, R.id.jqx_status, "field 'jqx_status'", ImageView.class);
    target.bank_status = Utils.findRequiredViewAsType(source, R.id.bank_status, "field 'bank_status'", ImageView.class);
    target.jqx_text = Utils.findRequiredViewAsType(source, R.id.jqx_text, "field 'jqx_text'", TextView.class);
    // carTypeText is display-only; it gets no click listener.
    target.carTypeText = Utils.findRequiredViewAsType(source, R.id.carTypeText, "field 'carTypeText'", TextView.class);
    target.bank_text = Utils.findRequiredViewAsType(source, R.id.bank_text, "field 'bank_text'", TextView.class);
    // cardImage is the single view here that is clickable without any target field; viewCardImage
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.cardImage, "method 'onClick'");
    viewCardImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing anything is what makes the check above catch a
    // repeated call.
    this.target = null;

    // Every field that the constructor assigned on the target, including the renamed layout
    // fields, is nulled here.
    target.mengceng = null;
    target.cardText = null;
    target.carLicenseEdit = null;
    target.receiptView = null;
    target.btn_submit = null;
    target.slCar = null;
    target.sfzimage = null;
    target.bankimage = null;
    target.sfzmc = null;
    target.sfz_lable_image = null;
    target.sfz_status = null;
    target.sfz_text = null;
    target.jszimage = null;
    target.jszmc = null;
    target.jsz_lable_image = null;
    target.jsz_status = null;
    target.jsz_text = null;
    target.xszimage = null;
    target.xszmc = null;
    target.bankmc = null;
    target.xsz_lable_image = null;
    target.xsz_status = null;
    target.xsz_text = null;
    // These are the fields filled from ids f_a to f_y, so they are cleared under their field
    // names, not under the ids.
    target.idCardLayout = null;
    target.drivingLicenseLayout = null;
    target.vehicleLicenseLayout = null;
    target.businessLicenseLayout = null;
    target.compulsoryInsuranceLayout = null;
    target.bankCardLayout = null;
    target.select_car = null;
    target.syximage = null;
    target.syxmc = null;
    target.syx_lable_image = null;
    target.bank_lable_image = null;
    target.syx_status = null;
    target.syx_text = null;
    target.jqximage = null;
    target.jqxmc = null;
    target.jqx_lable_image = null;
    target.jqx_status = null;
    target.bank_status = null;
    target.jqx_text = null;
    target.carTypeText = null;
    target.bank_text = null;

    // Removes each stored listener so the views no longer hold the anonymous listener and, through
    // it, the activity.
    viewCardText.setOnClickListener(null);
    viewCardText = null;
    viewReceipt.setOnClickListener(null);
    viewReceipt = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewSlCar.setOnClickListener(null);
    viewSlCar = null;
    viewFA.setOnClickListener(null);
    viewFA = null;
    viewFB.setOnClickListener(null);
    viewFB = null;
    viewFC.setOnClickListener(null);
    viewFC = null;
    viewFD.setOnClickListener(null);
    viewFD = null;
    viewFE.setOnClickListener(null);
    viewFE = null;
    viewFY.setOnClickListener(null);
    viewFY = null;
    viewSelectCar.setOnClickListener(null);
    viewSelectCar = null;
    // cardImage is detached here too, even though the target never had a field for it.
    viewCardImage.setOnClickListener(null);
    viewCardImage = null;
  }
}
