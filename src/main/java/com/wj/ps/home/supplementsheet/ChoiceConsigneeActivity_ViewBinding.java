/*
 * Connects ChoiceConsigneeActivity fields to the views in its layout and sends clicks on the
 * delete icon, the add button and the two filter headers to onViewClicked, where the view id picks
 * the action. Every lookup is required, so a missing id or a view of the wrong type fails at bind
 * time, with the field name in the message. The four clickable views are kept in private fields so
 * unbind can detach their listeners after the activity's fields are cleared. unbind works once per
 * binding.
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

public class ChoiceConsigneeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChoiceConsigneeActivity target;

  private View view7f090649;

  private View view7f090b4f;

  private View view7f090cb8;

  private View view7f090bb1;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before
   * binding.
   */
  public ChoiceConsigneeActivity_ViewBinding(ChoiceConsigneeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceConsigneeActivity_ViewBinding(final ChoiceConsigneeActivity target, View source) {
    this.target = target;

    View view;
    // The input and the other views bound without a click listener get their behavior from the
    // activity itself, such as the text watcher and touch listeners set in initView and setPopup.
    target.mCgEdtext = Utils.findRequiredViewAsType(source, R.id.mCg_Edtext, "field 'mCgEdtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cg_delete, "field 'cgDelete' and method 'onViewClicked'");
    target.cgDelete = Utils.castView(view, R.id.cg_delete, "field 'cgDelete'", ImageView.class);
    view7f090649 = view;
    // Debouncing drops clicks until the main thread has run its next queued task, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCg_Add, "field 'mCgAdd' and method 'onViewClicked'");
    target.mCgAdd = Utils.castView(view, R.id.mCg_Add, "field 'mCgAdd'", TextView.class);
    view7f090b4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mWholeRegionText = Utils.findRequiredViewAsType(source, R.id.mWhole_RegionText, "field 'mWholeRegionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWhole_RegionLlayout, "field 'mWholeRegionLlayout' and method 'onViewClicked'");
    target.mWholeRegionLlayout = Utils.castView(view, R.id.mWhole_RegionLlayout, "field 'mWholeRegionLlayout'", LinearLayout.class);
    view7f090cb8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHistoryText = Utils.findRequiredViewAsType(source, R.id.mHistory_Text, "field 'mHistoryText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHistory_Llayout, "field 'mHistoryLlayout' and method 'onViewClicked'");
    target.mHistoryLlayout = Utils.castView(view, R.id.mHistory_Llayout, "field 'mHistoryLlayout'", LinearLayout.class);
    view7f090bb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPopupAddress = Utils.findRequiredViewAsType(source, R.id.mPopup_Address, "field 'mPopupAddress'", TextView.class);
    target.mPopupRView = Utils.findRequiredViewAsType(source, R.id.mPopupRView, "field 'mPopupRView'", RecyclerView.class);
    target.mComPop = Utils.findRequiredViewAsType(source, R.id.com_pop, "field 'mComPop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceConsigneeActivity target = this.target;
    // Fails on a second call rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCgEdtext = null;
    target.cgDelete = null;
    target.mCgAdd = null;
    target.llSearch = null;
    target.mWholeRegionText = null;
    target.mWholeRegionLlayout = null;
    target.mHistoryText = null;
    target.mHistoryLlayout = null;
    target.llLayout = null;
    target.mRecyclerView = null;
    target.mPopupAddress = null;
    target.mPopupRView = null;
    target.mComPop = null;

    // The listeners are detached through the saved views, because the activity fields that pointed
    // at them are already null.
    view7f090649.setOnClickListener(null);
    view7f090649 = null;
    view7f090b4f.setOnClickListener(null);
    view7f090b4f = null;
    view7f090cb8.setOnClickListener(null);
    view7f090cb8 = null;
    view7f090bb1.setOnClickListener(null);
    view7f090bb1 = null;
  }
}
