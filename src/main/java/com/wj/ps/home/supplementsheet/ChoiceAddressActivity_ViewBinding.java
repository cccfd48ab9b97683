/*
 * Connects ChoiceAddressActivity fields to the views in its layout and sends clicks on the back
 * area, mText and the delete icon to the activity's onViewClicked. Every lookup is required, so a
 * missing id or a view of the wrong type fails at bind time, with the quoted field name in the
 * message. The three clickable views are also kept in private fields, because unbind uses them to
 * detach the listeners after the activity's own fields are cleared. unbind works once per binding.
 */
package com.wj.ps.home.supplementsheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ChoiceAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ChoiceAddressActivity target;

  private View view7f090b2b;

  private View view7f090c88;

  private View view7f090b7d;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ChoiceAddressActivity_ViewBinding(ChoiceAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceAddressActivity_ViewBinding(final ChoiceAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    view7f090b2b = view;
    // The debouncing listener drops further clicks until the main thread has run its next queued
    // task, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mText, "field 'mText' and method 'onViewClicked'");
    target.mText = Utils.castView(view, R.id.mText, "field 'mText'", TextView.class);
    view7f090c88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_Address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mDelelte, "field 'mDelelte' and method 'onViewClicked'");
    target.mDelelte = Utils.castView(view, R.id.mDelelte, "field 'mDelelte'", ImageView.class);
    view7f090b7d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_View, "field 'rvView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceAddressActivity target = this.target;
    // Clearing target first makes any later call fail here rather than clear the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mText = null;
    target.etAddress = null;
    target.mDelelte = null;
    target.rvView = null;

    // The listeners are removed through the saved views, because the activity fields that pointed
    // at them are already null.
    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
    view7f090c88.setOnClickListener(null);
    view7f090c88 = null;
    view7f090b7d.setOnClickListener(null);
    view7f090b7d = null;
  }
}
