package com.wj.ps.home.supplementsheet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

/**
 * Binds ConsigneeActivity's views and sends its clicks to the annotated methods; unbind() undoes it once.
 */
public class ConsigneeActivity_ViewBinding implements Unbinder {
  private ConsigneeActivity target;

  private View view_mCgEdtext;
  private View view_cg_delete;
  private View view_mHistory_Llayout;
  private View view_mBack;
  private View view_mWhole_RegionLlayout;
  private View view_mCommit;
  private View view_mCg_Add;
  private View view_ll_Check;

  @UiThread
  public ConsigneeActivity_ViewBinding(ConsigneeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsigneeActivity_ViewBinding(final ConsigneeActivity target, View source) {
    this.target = target;

    View view;
    target.mHistoryText = Utils.findRequiredViewAsType(source, R.id.mHistory_Text, "field 'mHistoryText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mComPop = Utils.findRequiredViewAsType(source, R.id.com_pop, "field 'mComPop'", LinearLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mChoice = Utils.findRequiredViewAsType(source, R.id.mChoice, "field 'mChoice'", ImageView.class);
    target.mLlayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlayout'", LinearLayout.class);
    target.mPopupAddress = Utils.findRequiredViewAsType(source, R.id.mPopup_Address, "field 'mPopupAddress'", TextView.class);
    target.mPopupRView = Utils.findRequiredViewAsType(source, R.id.mPopupRView, "field 'mPopupRView'", RecyclerView.class);
    target.mWholeRegionText = Utils.findRequiredViewAsType(source, R.id.mWhole_RegionText, "field 'mWholeRegionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCgEdtext, "field 'mCgEdtext' and method 'onViewClicked'");
    target.mCgEdtext = Utils.castView(view, R.id.mCgEdtext, "field 'mCgEdtext'", TextView.class);
    view_mCgEdtext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cg_delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.cg_delete, "field 'mDelete'", ImageView.class);
    view_cg_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHistory_Llayout, "field 'mHistoryLlayout' and method 'onViewClicked'");
    target.mHistoryLlayout = Utils.castView(view, R.id.mHistory_Llayout, "field 'mHistoryLlayout'", LinearLayout.class);
    view_mHistory_Llayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view_mBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWhole_RegionLlayout, "field 'mWholeRegionLlayout' and method 'onViewClicked'");
    target.mWholeRegionLlayout = Utils.castView(view, R.id.mWhole_RegionLlayout, "field 'mWholeRegionLlayout'", LinearLayout.class);
    view_mWhole_RegionLlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    view_mCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCg_Add, "field 'mCgAdd' and method 'onViewClicked'");
    target.mCgAdd = Utils.castView(view, R.id.mCg_Add, "field 'mCgAdd'", TextView.class);
    view_mCg_Add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Check, "field 'mLlCheck' and method 'onViewClicked'");
    target.mLlCheck = Utils.castView(view, R.id.ll_Check, "field 'mLlCheck'", LinearLayout.class);
    view_ll_Check = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsigneeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryText = null;
    target.mLlCheck = null;
    target.mRecyclerView = null;
    target.mDelete = null;
    target.mCgEdtext = null;
    target.mComPop = null;
    target.mBack = null;
    target.mNumber = null;
    target.mCommit = null;
    target.mChoice = null;
    target.mLlayout = null;
    target.mCgAdd = null;
    target.mPopupAddress = null;
    target.mPopupRView = null;
    target.mWholeRegionLlayout = null;
    target.mHistoryLlayout = null;
    target.mWholeRegionText = null;

    view_mCgEdtext.setOnClickListener(null);
    view_mCgEdtext = null;
    view_cg_delete.setOnClickListener(null);
    view_cg_delete = null;
    view_mHistory_Llayout.setOnClickListener(null);
    view_mHistory_Llayout = null;
    view_mBack.setOnClickListener(null);
    view_mBack = null;
    view_mWhole_RegionLlayout.setOnClickListener(null);
    view_mWhole_RegionLlayout = null;
    view_mCommit.setOnClickListener(null);
    view_mCommit = null;
    view_mCg_Add.setOnClickListener(null);
    view_mCg_Add = null;
    view_ll_Check.setOnClickListener(null);
    view_ll_Check = null;
  }
}
