/*
 * Looks up the four views HelpScanCodesActivity needs by resource ID, stores them in its annotated
 * fields and clears them on unbind. Each lookup requires the view to exist with the expected type,
 * and its description string names the field for the error message.
 */
package com.wj.ps.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.utils.VXRecyclerView;

public class HelpScanCodesActivity_ViewBinding implements Unbinder {
  private HelpScanCodesActivity target;

  public HelpScanCodesActivity_ViewBinding(HelpScanCodesActivity target) {
    // The decor view is used as the root, so IDs are looked up across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HelpScanCodesActivity_ViewBinding(HelpScanCodesActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_list, "field 'mRecyclerView'", VXRecyclerView.class);
    target.mReView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mReView'", RecyclerView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.mCommit, "field 'mCommit'", Button.class);
  }

  @Override
  public void unbind() {
    HelpScanCodesActivity target = this.target;
    // A second unbind throws because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mReView = null;
    target.ed_search = null;
    target.mCommit = null;
  }
}
