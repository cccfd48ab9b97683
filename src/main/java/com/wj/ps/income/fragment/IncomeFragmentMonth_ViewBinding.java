/*
 * Connects an IncomeFragmentMonth to its inflated layout. The constructor resolves each required
 * view by id into the fragment's fields, routes clicks on btn_submit, btn_submit_ and
 * btn_submit_two to the fragment's single onClick, and reads two dimension resources as pixel
 * sizes. unbind reverses this by nulling the fields and removing the three listeners, and it works
 * only once per binding.
 */
package com.wj.ps.income.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class IncomeFragmentMonth_ViewBinding implements Unbinder {
  private IncomeFragmentMonth target;

  /**
   * Each of the three clickable views is kept here so unbind can remove its listener later.
   */
  private View view7f0905d8;

  private View view7f0905d6;

  private View view7f0905d7;

  public IncomeFragmentMonth_ViewBinding(final IncomeFragmentMonth target, View source) {
    this.target = target;

    View view;
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.edRemark, "field 'edRemark'", EditText.class);
    // The same view is both cast into a Button field and given a listener; castView fails if the
    // view with id btn_submit is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_, "field 'btnSubmit_' and method 'onClick'");
    target.btnSubmit_ = Utils.castView(view, R.id.btn_submit_, "field 'btnSubmit_'", Button.class);
    view7f0905d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendView = Utils.findRequiredView(source, R.id.sendView, "field 'sendView'");
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTv'", TextView.class);
    target.fr_status = Utils.findRequiredView(source, R.id.fr_status, "field 'fr_status'");
    target.kefTv = Utils.findRequiredViewAsType(source, R.id.kefTv, "field 'kefTv'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.kf = Utils.findRequiredView(source, R.id.ll_kf, "field 'kf'");
    target.ll_btn = Utils.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    // btn_submit_two is looked up only for its click, so it gets a listener but no fragment field,
    // and this reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.btn_submit_two, "method 'onClick'");
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // getDimensionPixelSize turns each dimension into whole pixels for the screen's density.
    // initView later uses these values as the list's top and bottom margins.
    Resources res = source.getContext().getResources();
    target.income_top_height = res.getDimensionPixelSize(R.dimen.income_top_height);
    target.height = res.getDimensionPixelSize(R.dimen.income_height);
  }

  @Override
  public void unbind() {
    IncomeFragmentMonth target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRemark = null;
    target.btnSubmit = null;
    target.btnSubmit_ = null;
    target.sendView = null;
    target.monthTv = null;
    target.fr_status = null;
    target.kefTv = null;
    target.mListView = null;
    target.imgStatus = null;
    target.kf = null;
    target.ll_btn = null;

    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
  }
}
