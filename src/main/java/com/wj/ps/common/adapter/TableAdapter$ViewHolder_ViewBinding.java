/*
 * Wires the three views of a TableAdapter row holder from its inflated item layout, and clears
 * them again on unbind. The constructor looks up each view by id and fails if a view is missing or
 * of the wrong type. unbind may run only once per instance; a second call throws.
 */
package com.wj.ps.common.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableAdapter.ViewHolder target;

  public TableAdapter$ViewHolder_ViewBinding(TableAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemText = Utils.findRequiredViewAsType(source, R.id.ItemText, "field 'mItemText'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", Button.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    TableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemText = null;
    target.number = null;
    target.line = null;
  }
}
