/*
 * Wires the store list screen's views into ZywStoreActivity. The constructor looks up each
 * required view in the given root and assigns the three dropdown buttons, the list, the swipe
 * layout and the title row to the activity's fields. It also sends clicks on the title row, right
 * text, czb and back views to the activity's single onClick. The four clickable views are kept
 * here so unbind can detach their listeners. unbind must run only once, and afterwards the
 * activity's bound fields are null.
 */
package com.wj.ps.zyw;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.AutoLoadListView;
import com.wj.ps.view.DropdownButton;

public class ZywStoreActivity_ViewBinding implements Unbinder {
  private ZywStoreActivity target;

  private View titleLiView;

  private View righttextView;

  private View czbView;

  private View backView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required-view lookups fail.
   */
  public ZywStoreActivity_ViewBinding(ZywStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZywStoreActivity_ViewBinding(final ZywStoreActivity target, View source) {
    this.target = target;

    View view;
    target.drop3 = Utils.findRequiredViewAsType(source, R.id.drop3, "field 'drop3'", DropdownButton.class);
    target.drop1 = Utils.findRequiredViewAsType(source, R.id.drop1, "field 'drop1'", DropdownButton.class);
    target.drop2 = Utils.findRequiredViewAsType(source, R.id.drop2, "field 'drop2'", DropdownButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutoLoadListView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The title row is both a bound field and a click source, so it is found once as a plain View
    // and then cast. The same reference is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.titleLi, "field 'titleLi' and method 'onClick'");
    target.titleLi = Utils.castView(view, R.id.titleLi, "field 'titleLi'", RelativeLayout.class);
    titleLiView = view;
    // The debouncing listener suppresses clicks that follow too closely, so a quick double tap
    // reaches onClick once. All four views share that one handler, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.righttextView, "method 'onClick'");
    righttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.czb, "method 'onClick'");
    czbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZywStoreActivity target = this.target;
    // Reading and then nulling target before anything else makes a second unbind throw instead of
    // clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drop3 = null;
    target.drop1 = null;
    target.drop2 = null;
    target.listView = null;
    target.swipe = null;
    target.titleLi = null;

    titleLiView.setOnClickListener(null);
    titleLiView = null;
    righttextView.setOnClickListener(null);
    righttextView = null;
    czbView.setOnClickListener(null);
    czbView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
