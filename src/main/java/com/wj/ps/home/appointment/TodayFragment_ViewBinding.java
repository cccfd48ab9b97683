/*
 * Binds TodayFragment's RecyclerView and empty-state layout to its fields, searching under the
 * fragment's content view and throwing if either id is missing or of the wrong type; unbind nulls
 * both and throws on a second call.
 */
package com.wj.ps.home.appointment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TodayFragment_ViewBinding implements Unbinder {
  private TodayFragment target;

  @UiThread
  public TodayFragment_ViewBinding(TodayFragment target, View source) {
    this.target = target;

    target.mRVToday = Utils.findRequiredViewAsType(source, R.id.mRV_today, "field 'mRVToday'", RecyclerView.class);
    target.RTLayput = Utils.findRequiredViewAsType(source, R.id.RT_layput, "field 'RTLayput'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVToday = null;
    target.RTLayput = null;
  }
}
