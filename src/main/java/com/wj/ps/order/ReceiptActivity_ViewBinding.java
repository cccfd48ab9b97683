/*
 * Binds ReceiptActivity's annotated view fields to views in its layout and routes clicks on four
 * views to its onClick; unbind reverses both. The one-argument constructor looks views up from the
 * window's decor view, so it must run after setContentView. Each clickable view is kept in a
 * private field only so unbind can remove its listener.
 */
package com.wj.ps.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  private View receiptViewRef;
  private View whyViewRef;
  private View photoViewRef;
  private View submitViewRef;

  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's required-view lookups throw when an id is missing from the layout or the view
   * has a different type, so a layout mismatch fails at bind time.
   */
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiptView, "field 'receiptView' and method 'onClick'");
    target.receiptView = Utils.castView(view, R.id.receiptView, "field 'receiptView'", LinearLayout.class);
    receiptViewRef = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a double tap on any
    // bound view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewV = Utils.findRequiredView(source, R.id.view_v, "field 'viewV'");
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.whyView, "field 'whyView' and method 'onClick'");
    target.whyView = Utils.castView(view, R.id.whyView, "field 'whyView'", LinearLayout.class);
    whyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'numberView'", LinearLayout.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", EditText.class);
    target.markView = Utils.findRequiredViewAsType(source, R.id.markView, "field 'markView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.photo, "field 'imPhoto' and method 'onClick'");
    target.imPhoto = Utils.castView(view, R.id.photo, "field 'imPhoto'", ImageView.class);
    photoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.receiptView = null;
    target.viewV = null;
    target.tvWhy = null;
    target.whyView = null;
    target.tvNumber = null;
    target.numberView = null;
    target.tvMark = null;
    target.markView = null;
    target.imPhoto = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    receiptViewRef.setOnClickListener(null);
    receiptViewRef = null;
    whyViewRef.setOnClickListener(null);
    whyViewRef = null;
    photoViewRef.setOnClickListener(null);
    photoViewRef = null;
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;
  }
}
