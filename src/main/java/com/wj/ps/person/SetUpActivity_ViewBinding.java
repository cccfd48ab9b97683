/*
 * Binds SetUpActivity to its layout. The constructor finds the required LinearLayout mSetUp,
 * stores it on the activity and sends its debounced clicks to onViewClicked. unbind undoes both
 * steps. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View viewSource;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mSetUp, "field 'mSetUp' and method 'onViewClicked'");
    target.mSetUp = Utils.castView(view, R.id.mSetUp, "field 'mSetUp'", LinearLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetUp = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
