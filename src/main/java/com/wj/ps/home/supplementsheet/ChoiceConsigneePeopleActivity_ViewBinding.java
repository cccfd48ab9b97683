/*
 * Connects ChoiceConsigneePeopleActivity's @BindView fields to views in its layout and sends
 * clicks on the back, delete and add views to onViewClicked. The constructor finds each view by
 * id, casts it and stores it on the target. unbind undoes this once: it nulls the target's fields
 * and removes the click listeners.
 */
package com.wj.ps.home.supplementsheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ChoiceConsigneePeopleActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; that null is what makes a second unbind throw.
   */
  private ChoiceConsigneePeopleActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View mBackView;

  private View cgDeleteView;

  private View mCgAddView;

  @UiThread
  public ChoiceConsigneePeopleActivity_ViewBinding(ChoiceConsigneePeopleActivity target) {
    // Uses the window's decor view as the root that every id is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceConsigneePeopleActivity_ViewBinding(final ChoiceConsigneePeopleActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the message names the field and the method that need
    // it.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field only gets its field set; its text watcher is added in initView.
    target.mCgEdtext = Utils.findRequiredViewAsType(source, R.id.mCg_Edtext, "field 'mCgEdtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cg_delete, "field 'cgDelete' and method 'onViewClicked'");
    target.cgDelete = Utils.castView(view, R.id.cg_delete, "field 'cgDelete'", ImageView.class);
    cgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCg_Add, "field 'mCgAdd' and method 'onViewClicked'");
    target.mCgAdd = Utils.castView(view, R.id.mCg_Add, "field 'mCgAdd'", TextView.class);
    mCgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // No cast is needed because mLine is declared as a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.mLine, "field 'mLine'");
    target.mRecyclerViewPop = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPop, "field 'mRecyclerViewPop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceConsigneePeopleActivity target = this.target;
    // Calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCgEdtext = null;
    target.cgDelete = null;
    target.mCgAdd = null;
    target.llSearch = null;
    target.mLine = null;
    target.mRecyclerViewPop = null;

    // Removes each listener so the view no longer holds a listener that refers to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    cgDeleteView.setOnClickListener(null);
    cgDeleteView = null;
    mCgAddView.setOnClickListener(null);
    mCgAddView = null;
  }
}
