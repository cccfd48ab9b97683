/*
 * Butter Knife binding for QueryIncomeActivity: it finds the nameEdit field and sends clicks from
 * three views to one onClick method, which tells them apart by view. unbind nulls the field and
 * removes the three listeners. A second call to unbind throws.
 */
package com.wj.ps.income;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class QueryIncomeActivity_ViewBinding implements Unbinder {
  private QueryIncomeActivity target;

  /**
   * The three stored views are kept only so unbind can detach their listeners.
   */
  private View view2131296559;

  private View view2131300622;

  private View view2131296562;

  public QueryIncomeActivity_ViewBinding(QueryIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryIncomeActivity_ViewBinding(final QueryIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditText.class);
    // These views have no field of their own, so they are looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view2131300622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backText, "method 'onClick'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryIncomeActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;

    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131300622.setOnClickListener(null);
    view2131300622 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
