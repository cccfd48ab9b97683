/*
 * Connects ZywFragment's fields and click handler to views in the inflated layout, and undoes this
 * on unbind. The constructor looks up each required view, casts it where the field has a type, and
 * keeps the four clickable views so unbind can detach their listeners. Every click goes through a
 * debouncing listener to the fragment's single onClick, which switches on the view id.
 */
package com.wj.ps.zyw;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.AutoLoadListView;
import com.wj.ps.view.DropdownButton;

public class ZywFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind call finds null and throws.
   */
  private ZywFragment target;

  private View titleLiView;
  private View rightTextViewView;
  private View czbView;
  private View backView;

  @UiThread
  public ZywFragment_ViewBinding(final ZywFragment target, View source) {
    this.target = target;

    View view;
    target.drop3 = Utils.findRequiredViewAsType(source, R.id.drop3, "field 'drop3'", DropdownButton.class);
    target.drop1 = Utils.findRequiredViewAsType(source, R.id.drop1, "field 'drop1'", DropdownButton.class);
    target.drop2 = Utils.findRequiredViewAsType(source, R.id.drop2, "field 'drop2'", DropdownButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutoLoadListView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // titleLi is both a field and a click target, so it is looked up once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.titleLi, "field 'titleLi' and method 'onClick'");
    target.titleLi = Utils.castView(view, R.id.titleLi, "field 'titleLi'", RelativeLayout.class);
    titleLiView = view;
    // The debouncing listener filters rapid repeat clicks before it forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.righttextView, "method 'onClick'");
    rightTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.czb, "method 'onClick'");
    czbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZywFragment target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drop3 = null;
    target.drop1 = null;
    target.drop2 = null;
    target.listView = null;
    target.swipe = null;
    target.titleLi = null;

    // Listeners are removed so the views no longer hold references to the fragment.
    titleLiView.setOnClickListener(null);
    titleLiView = null;
    rightTextViewView.setOnClickListener(null);
    rightTextViewView = null;
    czbView.setOnClickListener(null);
    czbView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
