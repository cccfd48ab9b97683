/*
 * Looks up the three views the fragment uses, by id and expected type, and stores them in its
 * fields. unbind clears those fields and throws if it is called a second time.
 */
package com.wj.ps.zyw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class ZywOrderFragment_ViewBinding implements Unbinder {
  private ZywOrderFragment target;

  public ZywOrderFragment_ViewBinding(ZywOrderFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    target.wait_buy_Li = Utils.findRequiredViewAsType(source, R.id.wait_buy_Li, "field 'wait_buy_Li'", LinearLayout.class);
    target.ani = Utils.findRequiredViewAsType(source, R.id.ani, "field 'ani'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZywOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.wait_buy_Li = null;
    target.ani = null;
  }
}
