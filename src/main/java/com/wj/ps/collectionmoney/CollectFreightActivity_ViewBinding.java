/*
 * Looks up CollectFreightActivity's views by id into its fields and sends clicks on the back
 * container and the commit button to onViewClicked, where the id decides between finishing and
 * requesting a QR code. The constructor needs the layout already set, since every lookup is
 * required. unbind nulls the fields, detaches both listeners and throws if called twice.
 */
package com.wj.ps.collectionmoney;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class CollectFreightActivity_ViewBinding implements Unbinder {
  private CollectFreightActivity target;

  /**
   * The back and commit views are kept so unbind can remove their click listeners.
   */
  private View view7f090b2b;

  private View view7f090b5f;

  /**
   * Searches from the window's decor view, so it covers everything set through setContentView.
   */
  public CollectFreightActivity_ViewBinding(CollectFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectFreightActivity_ViewBinding(final CollectFreightActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    view7f090b2b = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap on commit does not send two QR requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.mExplain, "field 'mExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    view7f090b5f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectFreightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mNumber = null;
    target.mExplain = null;
    target.mCommit = null;

    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
    view7f090b5f.setOnClickListener(null);
    view7f090b5f = null;
  }
}
