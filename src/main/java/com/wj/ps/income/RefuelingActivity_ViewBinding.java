/*
 * Binds RefuelingActivity's view fields to the layout and routes clicks on back, righttextView,
 * titleLi and czb to onViewClicked. The one-argument constructor binds against the window's decor
 * view, so setContentView must have run first, as onCreate does before ButterKnife.bind. unbind
 * reverses both steps and may be called once per binding.
 */
package com.wj.ps.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.AutoLoadListView;
import com.wj.ps.view.DropdownButton;

public class RefuelingActivity_ViewBinding implements Unbinder {
  private RefuelingActivity target;

  /**
   * The four clickable views are kept in their own fields so unbind can remove their listeners
   * after the target's fields are nulled.
   */
  private View viewBack;

  private View viewRighttextView;

  private View viewTitleLi;

  private View viewCzb;

  @UiThread
  public RefuelingActivity_ViewBinding(RefuelingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuelingActivity_ViewBinding(final RefuelingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so rapid repeat taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click methods are found and cast in one step.
    target.drop3 = Utils.findRequiredViewAsType(source, R.id.drop3, "field 'drop3'", DropdownButton.class);
    view = Utils.findRequiredView(source, R.id.righttextView, "field 'righttextView' and method 'onViewClicked'");
    target.righttextView = Utils.castView(view, R.id.righttextView, "field 'righttextView'", TextView.class);
    viewRighttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLi, "field 'titleLi' and method 'onViewClicked'");
    target.titleLi = Utils.castView(view, R.id.titleLi, "field 'titleLi'", RelativeLayout.class);
    viewTitleLi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.drop1 = Utils.findRequiredViewAsType(source, R.id.drop1, "field 'drop1'", DropdownButton.class);
    target.drop2 = Utils.findRequiredViewAsType(source, R.id.drop2, "field 'drop2'", DropdownButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutoLoadListView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.czb, "field 'czb' and method 'onViewClicked'");
    target.czb = Utils.castView(view, R.id.czb, "field 'czb'", ImageView.class);
    viewCzb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuelingActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.drop3 = null;
    target.righttextView = null;
    target.titleLi = null;
    target.drop1 = null;
    target.drop2 = null;
    target.listView = null;
    target.swipe = null;
    target.czb = null;

    // Listeners are detached so the views no longer reference the target activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRighttextView.setOnClickListener(null);
    viewRighttextView = null;
    viewTitleLi.setOnClickListener(null);
    viewTitleLi = null;
    viewCzb.setOnClickListener(null);
    viewCzb = null;
  }
}
