/*
 * Binds AppDialog's view fields to the inflated layout and routes clicks on the update, cancel and
 * next buttons to AppDialog.update. The constructor runs from ButterKnife.bind in onCreateDialog,
 * and each required lookup fails if its id is missing from the layout. unbind clears the fields
 * and listeners and can succeed only once.
 */
package com.wj.ps.common.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AppDialog_ViewBinding implements Unbinder {
  private AppDialog target;

  /**
   * The button views are kept so that unbind can detach their click listeners.
   */
  private View btnUpdateView;
  private View btnCancelView;
  private View btnNextView;

  public AppDialog_ViewBinding(final AppDialog target, View source) {
    this.target = target;

    View view;
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.pbPro = Utils.findRequiredViewAsType(source, R.id.pb_pro, "field 'pbPro'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'update'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // The debouncing listener filters out rapid repeated taps, so one quick burst of presses
    // produces a single update call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.update(clicked);
      }
    });
    target.updateTitle = Utils.findRequiredViewAsType(source, R.id.updateTitle, "field 'updateTitle'", TextView.class);
    target.udpateContent = Utils.findRequiredView(source, R.id.udpateContent, "field 'udpateContent'");
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btCancel' and method 'update'");
    target.btCancel = view;
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.update(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'update'");
    target.btnNext = view;
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.update(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppDialog target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.titleContent = null;
    target.pbPro = null;
    target.btnUpdate = null;
    target.updateTitle = null;
    target.udpateContent = null;
    target.btCancel = null;
    target.btnNext = null;

    // Detaching the listeners stops the views from holding references back to the dialog.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
