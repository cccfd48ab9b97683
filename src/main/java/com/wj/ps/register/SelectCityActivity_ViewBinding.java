/*
 * Connects SelectCityActivity's annotated fields to views in its layout and routes clicks on four
 * views to the activity's onClick, keeping each clicked view so unbind can detach its listener.
 * The one-argument constructor uses the window's decor view as the root; unbind nulls the fields
 * and listeners and may run only once.
 */
package com.wj.ps.register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * Views carrying click listeners, held only so unbind can clear them.
   */
  private View view2131299784;

  private View view2131297900;

  private View view2131299030;

  private View view2131300986;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw when the id is missing from source; the quoted strings name
    // the field or method in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    view2131297900 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid
    // repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search_key = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'et_search_key'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131299030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCity, "method 'onClick'");
    view2131299784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onClick'");
    view2131300986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.searchListView = null;
    target.city = null;
    target.et_search_key = null;
    target.ll_search = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131297900.setOnClickListener(null);
    view2131297900 = null;
    view2131299030.setOnClickListener(null);
    view2131299030 = null;
    view2131299784.setOnClickListener(null);
    view2131299784 = null;
    view2131300986.setOnClickListener(null);
    view2131300986 = null;
  }
}
