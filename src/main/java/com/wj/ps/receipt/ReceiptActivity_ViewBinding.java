/*
 * Binds ReceiptActivity's three view fields by id and clears them again. The constructor looks
 * each view up in the given root, which defaults to the window's decor view. unbind nulls those
 * fields and drops the target.
 */
package com.wj.ps.receipt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;
  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target, View source) {
    this.target = target;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUploadNumber = Utils.findRequiredViewAsType(source, R.id.tv_upload_number, "field 'tvUploadNumber'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
  }
  @Override
  @CallSuper
  public void unbind() {
    ReceiptActivity target = this.target;
    // A second unbind throws, which is why onDestroy nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvDate = null;
    target.tvUploadNumber = null;
    target.mListView = null;
  }
}
