/*
 * Fills BatchSignActivity's twenty view fields from the layout: the toolbar, order and photo
 * counters, three recycler views, the upload-count labels, the mark input and several containers.
 * It attaches debounced click listeners, which all call onViewClicked, to three views: the submit
 * text, the commit-code text and mZSMA. mZSMA gets a listener but no field, so the activity can
 * react to it without holding it. The one-argument constructor searches from the window's decor
 * view. Every lookup is required and type-checked, so a missing id or wrong widget type fails
 * while binding. unbind nulls all twenty fields, detaches the three listeners and throws on a
 * second call.
 */
package com.wj.ps.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class BatchSignActivity_ViewBinding implements Unbinder {
  private BatchSignActivity target;

  private View view7f0905d6;

  private View view7f090b60;

  private View view7f090cc3;

  public BatchSignActivity_ViewBinding(BatchSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The caller supplies the root view, which allows binding against a view other than the window.
   */
  public BatchSignActivity_ViewBinding(final BatchSignActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar is bound as the androidx Toolbar class, so the layout must use that widget.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mPhotoNumber = Utils.findRequiredViewAsType(source, R.id.mPhotoNumber, "field 'mPhotoNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The submit control is a TextView, not a Button, and is fetched untyped first so the same
    // view serves as field and listener owner.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mCommitCode is both a field the activity can update and a click target.
    view = Utils.findRequiredView(source, R.id.mCommitCode, "field 'mCommitCode' and method 'onViewClicked'");
    target.mCommitCode = Utils.castView(view, R.id.mCommitCode, "field 'mCommitCode'", TextView.class);
    view7f090b60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.receiptView = Utils.findRequiredViewAsType(source, R.id.receiptView, "field 'receiptView'", LinearLayout.class);
    target.mPhotoLaoyt = Utils.findRequiredViewAsType(source, R.id.mPhotoLaoyt, "field 'mPhotoLaoyt'", LinearLayout.class);
    // tvMark must be an EditText; a plain TextView in the layout would fail the type check.
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", EditText.class);
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.mPrompt, "field 'mPrompt'", TextView.class);
    target.mShouldUploaded = Utils.findRequiredViewAsType(source, R.id.mShouldUploaded, "field 'mShouldUploaded'", TextView.class);
    target.mUploaded = Utils.findRequiredViewAsType(source, R.id.mUploaded, "field 'mUploaded'", TextView.class);
    target.mNotUploaded = Utils.findRequiredViewAsType(source, R.id.mNotUploaded, "field 'mNotUploaded'", TextView.class);
    target.mBRecyclerView = Utils.findRequiredViewAsType(source, R.id.mBRecyclerView, "field 'mBRecyclerView'", RecyclerView.class);
    target.mBLayout = Utils.findRequiredViewAsType(source, R.id.mBLayout, "field 'mBLayout'", LinearLayout.class);
    target.mQtzp = Utils.findRequiredViewAsType(source, R.id.mQtzp, "field 'mQtzp'", TextView.class);
    // OCRLayout is bound as a LinearLayout like the other containers.
    target.OCRLayout = Utils.findRequiredViewAsType(source, R.id.OCRLayout, "field 'OCRLayout'", LinearLayout.class);
    target.mBWRecyclerView = Utils.findRequiredViewAsType(source, R.id.mBWRecyclerView, "field 'mBWRecyclerView'", RecyclerView.class);
    // Only the method is named in the description, because this view has no matching field.
    view = Utils.findRequiredView(source, R.id.mZSMA, "method 'onViewClicked'");
    view7f090cc3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the guard above.
    this.target = null;

    // All twenty fields are nulled, which releases the activity's references to the views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mOrderNumber = null;
    target.mPhotoNumber = null;
    target.mRecyclerView = null;
    target.btnSubmit = null;
    target.mCommitCode = null;
    target.tvType = null;
    target.receiptView = null;
    target.mPhotoLaoyt = null;
    target.tvMark = null;
    target.mPrompt = null;
    target.mShouldUploaded = null;
    target.mUploaded = null;
    target.mNotUploaded = null;
    target.mBRecyclerView = null;
    target.mBLayout = null;
    target.mQtzp = null;
    target.OCRLayout = null;
    target.mBWRecyclerView = null;

    // Listeners are detached from the three stored views so they stop calling into the activity.
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f090b60.setOnClickListener(null);
    view7f090b60 = null;
    view7f090cc3.setOnClickListener(null);
    view7f090cc3 = null;
  }
}
