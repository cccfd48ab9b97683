/*
 * Connects a SelectLinkForBoxActivity to its layout: five views are found by id and written into
 * the activity's fields, and the back and submit views get listeners that forward to
 * onViewClicked. unbind clears those fields and listeners.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.utils.VXRecyclerView;

public class SelectLinkForBoxActivity_ViewBinding implements Unbinder {
  private SelectLinkForBoxActivity target;

  private View mBackView;

  private View btnSubmitView;

  public SelectLinkForBoxActivity_ViewBinding(SelectLinkForBoxActivity target) {
    // The single-argument form searches from the decor view, which holds the views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLinkForBoxActivity_ViewBinding(final SelectLinkForBoxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // cast does not fit.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_list, "field 'mRecyclerView'", VXRecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tv_lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_lable'", TextView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.ll_kym = Utils.findRequiredViewAsType(source, R.id.ll_kym, "field 'll_kym'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
    // Held only so unbind can remove this listener.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // Both views share one handler; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLinkForBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.tv_lable = null;
    target.ed_search = null;
    target.ll_kym = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
