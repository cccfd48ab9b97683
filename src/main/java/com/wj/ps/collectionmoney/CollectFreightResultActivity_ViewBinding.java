/*
 * Connects CollectFreightResultActivity's annotated fields and its click handler to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as the root. Each required lookup throws, with the quoted description, if the id is
 * missing or the view has the wrong type. Clicks on mBack and bt_button both pass through a
 * debouncing listener to onViewClicked, so rapid repeated clicks are filtered.
 */
package com.wj.ps.collectionmoney;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class CollectFreightResultActivity_ViewBinding implements Unbinder {
  private CollectFreightResultActivity target;

  /**
   * Kept so that unbind can detach the listener after the target's field has been cleared.
   */
  private View mBackView;

  private View btButtonView;

  public CollectFreightResultActivity_ViewBinding(CollectFreightResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectFreightResultActivity_ViewBinding(final CollectFreightResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so that the same reference can receive the listener after the
    // typed cast.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.mResult, "field 'mResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_button, "field 'btButton' and method 'onViewClicked'");
    target.btButton = Utils.castView(view, R.id.bt_button, "field 'btButton'", Button.class);
    btButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only one call is allowed; a second call finds target null and throws. All fields are nulled
   * before the listeners are removed.
   */
  @Override
  public void unbind() {
    CollectFreightResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mResult = null;
    target.btButton = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    btButtonView.setOnClickListener(null);
    btButtonView = null;
  }
}
