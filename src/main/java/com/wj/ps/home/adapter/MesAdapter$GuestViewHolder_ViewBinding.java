/*
 * Fills the message row holder's seven view fields from one row's view tree, and empties them
 * again on unbind. The constructor looks each view up by id and casts it to the field's type.
 * Unbind drops the holder reference first, so any later unbind call is rejected instead of
 * clearing the fields twice.
 */
package com.wj.ps.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MesAdapter$GuestViewHolder_ViewBinding implements Unbinder {
  private MesAdapter.GuestViewHolder target;

  public MesAdapter$GuestViewHolder_ViewBinding(MesAdapter.GuestViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, naming the field in the error
    // text, so layout changes must keep these ids and widget types.
    target.icMes = Utils.findRequiredViewAsType(source, R.id.ic_mes, "field 'icMes'", ImageView.class);
    target.mesTile = Utils.findRequiredViewAsType(source, R.id.mesTile, "field 'mesTile'", TextView.class);
    target.loginTime = Utils.findRequiredViewAsType(source, R.id.loginTime, "field 'loginTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.MesView = Utils.findRequiredViewAsType(source, R.id.MesView, "field 'MesView'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.isTop = Utils.findRequiredViewAsType(source, R.id.isTop, "field 'isTop'", Button.class);
  }

  @Override
  public void unbind() {
    MesAdapter.GuestViewHolder target = this.target;
    // Guards against a second unbind; this.target is nulled before the fields so the check trips
    // on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icMes = null;
    target.mesTile = null;
    target.loginTime = null;
    target.title = null;
    target.MesView = null;
    target.content = null;
    target.isTop = null;
  }
}
