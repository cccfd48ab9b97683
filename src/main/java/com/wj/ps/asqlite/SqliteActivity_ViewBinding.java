/*
 * Butter Knife binding for SqliteActivity. The constructor finds each bound id under the source
 * view and casts it into the activity's field. For the six buttons, it also installs a
 * DebouncingOnClickListener that forwards the click to onViewClicked. The button views are kept in
 * this object's own fields, so unbind can remove their listeners after nulling the activity's
 * fields. The binding must be built after setContentView, because every lookup needs the views to
 * exist.
 */
package com.wj.ps.asqlite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class SqliteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as cleared.
   */
  private SqliteActivity target;

  /**
   * The view fields keep references to the clickable views so that unbind can detach their
   * listeners.
   */
  private View viewMButton1;

  private View viewMButton2;

  private View viewMButton3;

  private View viewMButton4;

  private View viewMButton6;

  private View viewMButton7;

  public SqliteActivity_ViewBinding(SqliteActivity target) {
    // Uses the window's decor view as the root, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SqliteActivity_ViewBinding(final SqliteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.mButton_1, "field 'mButton1' and method 'onViewClicked'");
    target.mButton1 = Utils.castView(view, R.id.mButton_1, "field 'mButton1'", Button.class);
    viewMButton1 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButton_2, "field 'mButton2' and method 'onViewClicked'");
    target.mButton2 = Utils.castView(view, R.id.mButton_2, "field 'mButton2'", Button.class);
    viewMButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButton_3, "field 'mButton3' and method 'onViewClicked'");
    target.mButton3 = Utils.castView(view, R.id.mButton_3, "field 'mButton3'", Button.class);
    viewMButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButton_4, "field 'mButton4' and method 'onViewClicked'");
    target.mButton4 = Utils.castView(view, R.id.mButton_4, "field 'mButton4'", Button.class);
    viewMButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mContent takes no click, so it is bound by type in one step and is not kept for listener
    // removal.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mButton_6, "field 'mButton6' and method 'onViewClicked'");
    target.mButton6 = Utils.castView(view, R.id.mButton_6, "field 'mButton6'", Button.class);
    viewMButton6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mButton_7, "field 'mButton7' and method 'onViewClicked'");
    target.mButton7 = Utils.castView(view, R.id.mButton_7, "field 'mButton7'", Button.class);
    viewMButton7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SqliteActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton1 = null;
    target.mButton2 = null;
    target.mButton3 = null;
    target.mButton4 = null;
    target.mContent = null;
    target.mButton6 = null;
    target.mButton7 = null;

    // Removing each listener releases the activity that the anonymous listener refers to through
    // target.
    viewMButton1.setOnClickListener(null);
    viewMButton1 = null;
    viewMButton2.setOnClickListener(null);
    viewMButton2 = null;
    viewMButton3.setOnClickListener(null);
    viewMButton3 = null;
    viewMButton4.setOnClickListener(null);
    viewMButton4 = null;
    viewMButton6.setOnClickListener(null);
    viewMButton6 = null;
    viewMButton7.setOnClickListener(null);
    viewMButton7 = null;
  }
}
