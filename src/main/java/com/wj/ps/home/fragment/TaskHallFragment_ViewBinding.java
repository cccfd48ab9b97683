/*
 * Wires a TaskHallFragment to its layout. Each required view is found by id, cast to its field's
 * type and assigned. The mFixed and mImmediate views both send clicks to onViewClicked through
 * debouncing listeners, and onViewClicked tells them apart by view id. A missing or wrongly typed
 * view makes the constructor throw. unbind nulls every field and listener and throws on a second
 * call.
 */
package com.wj.ps.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TaskHallFragment_ViewBinding implements Unbinder {
  private TaskHallFragment target;

  private View view7f090224;

  private View view7f09029f;

  public TaskHallFragment_ViewBinding(final TaskHallFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener. The raw view is also kept in
    // view7f090224 so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.mFixed, "field 'mFixed' and method 'onViewClicked'");
    target.mFixed = Utils.castView(view, R.id.mFixed, "field 'mFixed'", LinearLayout.class);
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImmediate, "field 'mImmediate' and method 'onViewClicked'");
    target.mImmediate = Utils.castView(view, R.id.mImmediate, "field 'mImmediate'", LinearLayout.class);
    view7f09029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one step.
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.mFragment, "field 'mFragment'", FrameLayout.class);
    target.mFixedTitle = Utils.findRequiredViewAsType(source, R.id.mFixedTitle, "field 'mFixedTitle'", TextView.class);
    target.mFixedView = Utils.findRequiredView(source, R.id.mFixedView, "field 'mFixedView'");
    target.mImmediateTitle = Utils.findRequiredViewAsType(source, R.id.mImmediateTitle, "field 'mImmediateTitle'", TextView.class);
    target.mImmediateView = Utils.findRequiredView(source, R.id.mImmediateView, "field 'mImmediateView'");
  }

  @Override
  public void unbind() {
    TaskHallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFixed = null;
    target.mImmediate = null;
    target.mFragment = null;
    target.mFixedTitle = null;
    target.mFixedView = null;
    target.mImmediateTitle = null;
    target.mImmediateView = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
  }
}
