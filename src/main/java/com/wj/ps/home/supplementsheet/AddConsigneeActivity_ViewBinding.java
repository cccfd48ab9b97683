/*
 * Binds eight views into the fields of AddConsigneeActivity and sends clicks on cg_delete,
 * mCg_Add, ll_Check and mCommit to its single onViewClicked. These four ids match the activity's
 * @OnClick list, which lets that method switch on the view id. Only the four clickable views are
 * kept here, so that unbind can detach their listeners. unbind clears the activity's fields and
 * may be called only once.
 */
package com.wj.ps.home.supplementsheet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AddConsigneeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private AddConsigneeActivity target;

  /**
   * This field and the three below are kept only so that unbind can remove the click listeners.
   */
  private View cgDeleteView;

  private View mCgAddView;

  private View llCheckView;

  private View mCommitView;

  public AddConsigneeActivity_ViewBinding(AddConsigneeActivity target) {
    // Searches under the decor view, so the activity must have called setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  public AddConsigneeActivity_ViewBinding(final AddConsigneeActivity target, View source) {
    this.target = target;

    View view;
    // The search box gets no listener here; the activity adds its own text watcher in initView.
    target.mCgEdtext = Utils.findRequiredViewAsType(source, R.id.mCgEdtext, "field 'mCgEdtext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cg_delete, "field 'cgDelete' and method 'onViewClicked'");
    // The layout id cg_delete maps to the field cgDelete; the names differ, but the id is what the
    // lookup uses.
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mChoice is only an icon; clicks are handled by the surrounding ll_Check row bound below.
    target.mChoice = Utils.findRequiredViewAsType(source, R.id.mChoice, "field 'mChoice'", ImageView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    // The whole row acts as the select-all toggle and is debounced like the other buttons.
    view = Utils.findRequiredView(source, R.id.ll_Check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_Check, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddConsigneeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity must not touch these fields, because they read as null.
    target.mCgEdtext = null;
    target.cgDelete = null;
    target.mCgAdd = null;
    target.mRecyclerView = null;
    target.mChoice = null;
    target.mNumber = null;
    target.llCheck = null;
    target.mCommit = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    cgDeleteView.setOnClickListener(null);
    cgDeleteView = null;
    mCgAddView.setOnClickListener(null);
    mCgAddView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
