/*
 * Connects the views of an RzFragment layout to the fragment's fields, routes clicks on thirteen
 * views to its single onClick method, and undoes both in unbind. The constructor looks up each
 * view by id in the source hierarchy and casts it to the field's declared type. For each clickable
 * view it also keeps a private reference so the listener can be removed later. Seven views are
 * both fields and click targets, twenty-five are fields only, and six are click targets only. The
 * binding holds the target until unbind clears it, and unbind may run only once.
 */
package com.wj.ps.person.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.HalfImageView;

public class RzFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind uses its
   * null value to detect a second call.
   */
  private RzFragment target;

  /**
   * Each ...ClickView field holds a view that received a listener here, so unbind can detach it.
   * These references are kept apart from the target's fields because six of the click views have
   * no target field at all.
   */
  private View textViewClickView;

  private View cardTextClickView;

  private View yAClickView;

  private View markViewClickView;

  private View receiptViewClickView;

  private View btnSubmitClickView;

  private View slCarClickView;

  private View cardImageClickView;

  private View fAClickView;

  private View fBClickView;

  private View fCClickView;

  private View fDClickView;

  private View fEClickView;

  /**
   * Binds against source, the root of the fragment's inflated layout. Every lookup is required, so
   * a layout that lacks any of these ids, or holds one with a different view type, makes the
   * constructor throw rather than leave a null field.
   */
  public RzFragment_ViewBinding(final RzFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, so the same instance
    // is cast, remembered and wired.
    View view;
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onClick'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    textViewClickView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread runs the
    // re-enable step posted by the previous click, so a quick double tap reaches onClick once. The
    // clicked view is passed on so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardText, "field 'cardText' and method 'onClick'");
    target.cardText = Utils.castView(view, R.id.cardText, "field 'cardText'", TextView.class);
    cardTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // yA is an EditText that also gets a click listener, so tapping the input reaches onClick too.
    view = Utils.findRequiredView(source, R.id.y_a, "field 'yA' and method 'onClick'");
    target.yA = Utils.castView(view, R.id.y_a, "field 'yA'", EditText.class);
    yAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.markView, "field 'markView' and method 'onClick'");
    target.markView = Utils.castView(view, R.id.markView, "field 'markView'", LinearLayout.class);
    markViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiptView, "field 'receiptView' and method 'onClick'");
    target.receiptView = Utils.castView(view, R.id.receiptView, "field 'receiptView'", LinearLayout.class);
    receiptViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A ScrollView bound as a click target, so taps on its area are reported to onClick with slCar
    // as the view.
    view = Utils.findRequiredView(source, R.id.slCar, "field 'slCar' and method 'onClick'");
    target.slCar = Utils.castView(view, R.id.slCar, "field 'slCar'", ScrollView.class);
    slCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next twenty-five views are fields only. findRequiredViewAsType finds and casts each one
    // in a single call, and no listener is set, so unbind only has to null them.
    target.sfzimage = Utils.findRequiredViewAsType(source, R.id.sfzimage, "field 'sfzimage'", HalfImageView.class);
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
    target.xsz_lable_image = Utils.findRequiredViewAsType(source, R.id.xsz_lable_image, "field 'xsz_lable_image'", ImageView.class);
    target.xsz_status = Utils.findRequiredViewAsType(source, R.id.xsz_status, "field 'xsz_status'", ImageView.class);
    target.xsz_text = Utils.findRequiredViewAsType(source, R.id.xsz_text, "field 'xsz_text'", TextView.class);
    target.syximage = Utils.findRequiredViewAsType(source, R.id.syximage, "field 'syximage'", HalfImageView.class);
    target.syxmc = Utils.findRequiredViewAsType(source, R.id.syxmc, "field 'syxmc'", HalfImageView.class);
    target.syx_lable_image = Utils.findRequiredViewAsType(source, R.id.syx_lable_image, "field 'syx_lable_image'", ImageView.class);
    target.syx_status = Utils.findRequiredViewAsType(source, R.id.syx_status, "field 'syx_status'", ImageView.class);
    target.syx_text = Utils.findRequiredViewAsType(source, R.id.syx_text, "field 'syx_text'", TextView.class);
    target.jqximage = Utils.findRequiredViewAsType(source, R.id.jqximage, "field 'jqximage'", HalfImageView.class);
    target.jqxmc = Utils.findRequiredViewAsType(source, R.id.jqxmc, "field 'jqxmc'", HalfImageView.class);
    target.jqx_lable_image = Utils.findRequiredViewAsType(source, R.id.jqx_lable_image, "field 'jqx_lable_image'", ImageView.class);
    target.jqx_status = Utils.findRequiredViewAsType(source, R.id.jqx_status, "field 'jqx_status'", ImageView.class);
    target.jqx_text = Utils.findRequiredViewAsType(source, R.id.jqx_text, "field 'jqx_text'", TextView.class);
    // From here on the views are click targets only. The target gets no field, so the ClickView
    // field is the only reference kept for later removal, and the error text names just the
    // method.
    view = Utils.findRequiredView(source, R.id.cardImage, "method 'onClick'");
    cardImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_a, "method 'onClick'");
    fAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_b, "method 'onClick'");
    fBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_c, "method 'onClick'");
    fCClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_d, "method 'onClick'");
    fDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_e, "method 'onClick'");
    fEClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once. The target is copied to a local and the field is cleared first, so a
   * second call finds null and throws IllegalStateException rather than touching the views again.
   */
  @Override
  public void unbind() {
    RzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the view hierarchy be released while the fragment object
    // lives on. The fragment must not use these fields after unbind.
    target.textView = null;
    target.cardText = null;
    target.yA = null;
    target.markView = null;
    target.receiptView = null;
    target.btnSubmit = null;
    target.slCar = null;
    target.sfzimage = null;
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
    target.xsz_lable_image = null;
    target.xsz_status = null;
    target.xsz_text = null;
    target.syximage = null;
    target.syxmc = null;
    target.syx_lable_image = null;
    target.syx_status = null;
    target.syx_text = null;
    target.jqximage = null;
    target.jqxmc = null;
    target.jqx_lable_image = null;
    target.jqx_status = null;
    target.jqx_text = null;

    // Each listener is removed because its anonymous class captures the final target. A view that
    // outlived the binding would otherwise keep the fragment reachable.
    textViewClickView.setOnClickListener(null);
    textViewClickView = null;
    cardTextClickView.setOnClickListener(null);
    cardTextClickView = null;
    yAClickView.setOnClickListener(null);
    yAClickView = null;
    markViewClickView.setOnClickListener(null);
    markViewClickView = null;
    receiptViewClickView.setOnClickListener(null);
    receiptViewClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    slCarClickView.setOnClickListener(null);
    slCarClickView = null;
    cardImageClickView.setOnClickListener(null);
    cardImageClickView = null;
    fAClickView.setOnClickListener(null);
    fAClickView = null;
    fBClickView.setOnClickListener(null);
    fBClickView = null;
    fCClickView.setOnClickListener(null);
    fCClickView = null;
    fDClickView.setOnClickListener(null);
    fDClickView = null;
    fEClickView.setOnClickListener(null);
    fEClickView = null;
  }
}
