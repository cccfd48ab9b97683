/*
 * Wires ErrorActivity's @BindView fields and its @OnClick method to the views of a layout. The
 * constructor looks up each id in the source view and stores the view in the matching target
 * field. For the five clickable ids it also installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind reverses this: it nulls the target's fields, removes each listener and
 * drops its own references, and it can run only once.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ErrorActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ErrorActivity target;

  /**
   * These references are kept only so unbind can remove the listeners.
   */
  private View devieteCheckView;
  private View backCheckView;
  private View yearViewView;
  private View deviateOrderView;
  private View backExceptionOrderView;

  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // With no explicit source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that is thrown when a required view is
    // missing or has the wrong type.
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.late = Utils.findRequiredViewAsType(source, R.id.late, "field 'late'", TextView.class);
    target.serverLate = Utils.findRequiredViewAsType(source, R.id.server_late, "field 'serverLate'", TextView.class);
    // devieteCheck is both a field and a click source, so it is found once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.devieteCheck, "field 'devieteCheck' and method 'onClick'");
    target.devieteCheck = Utils.castView(view, R.id.devieteCheck, "field 'devieteCheck'", TextView.class);
    devieteCheckView = view;
    // ButterKnife's debouncing listener suppresses a rapid second click, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backCheck, "field 'backCheck' and method 'onClick'");
    target.backCheck = Utils.castView(view, R.id.backCheck, "field 'backCheck'", TextView.class);
    backCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearView, "field 'yearView' and method 'onClick'");
    target.yearView = Utils.castView(view, R.id.yearView, "field 'yearView'", LinearLayout.class);
    yearViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancelOrder, "field 'cancelOrder'", LinearLayout.class);
    // These two ids have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.deviateOrderView, "method 'onClick'");
    deviateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backExceptionOrderView, "method 'onClick'");
    backExceptionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.year = null;
    target.month = null;
    target.late = null;
    target.serverLate = null;
    target.devieteCheck = null;
    target.backCheck = null;
    target.yearView = null;
    target.cancelOrder = null;

    // Removing the listeners means the views no longer hold callbacks that reach the activity.
    devieteCheckView.setOnClickListener(null);
    devieteCheckView = null;
    backCheckView.setOnClickListener(null);
    backCheckView = null;
    yearViewView.setOnClickListener(null);
    yearViewView = null;
    deviateOrderView.setOnClickListener(null);
    deviateOrderView = null;
    backExceptionOrderView.setOnClickListener(null);
    backExceptionOrderView = null;
  }
}
