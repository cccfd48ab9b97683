/*
 * Binds the six view fields of HistoryPayActivity from a layout and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view, while the two-argument one
 * takes any root view. unbind can run only once, because it nulls the stored target before
 * clearing the fields.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class HistoryPayActivity_ViewBinding implements Unbinder {
  private HistoryPayActivity target;

  public HistoryPayActivity_ViewBinding(HistoryPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPayActivity_ViewBinding(HistoryPayActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type; the quoted
    // description names the field in the error raised when the view is missing or of another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.mExplain, "field 'mExplain'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    target.mLayoutExplain = Utils.findRequiredViewAsType(source, R.id.mLayoutExplain, "field 'mLayoutExplain'", LinearLayout.class);
    target.mSPLayout = Utils.findRequiredViewAsType(source, R.id.mSPLayout, "field 'mSPLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryPayActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.no_data = null;
    target.mExplain = null;
    target.mTips = null;
    target.mLayoutExplain = null;
    target.mSPLayout = null;
  }
}
