package com.wj.ps.freetime;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

/**
 * Binds FreeTimeUpdateActivity's views and sends its clicks to the annotated methods; unbind() undoes it once.
 */
public class FreeTimeUpdateActivity_ViewBinding implements Unbinder {
  private FreeTimeUpdateActivity target;

  private View view_add_time;

  @UiThread
  public FreeTimeUpdateActivity_ViewBinding(FreeTimeUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTimeUpdateActivity_ViewBinding(final FreeTimeUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", RecyclerView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.year, "field 'tv_year'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_time, "method 'addTimeOnClick'");
    view_add_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTimeOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTimeUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tv_year = null;

    view_add_time.setOnClickListener(null);
    view_add_time = null;
  }
}
