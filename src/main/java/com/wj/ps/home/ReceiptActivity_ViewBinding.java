/*
 * Connects a ReceiptActivity to its layout by finding each annotated view in the given root and
 * storing it in the activity's fields. Clicks on the back and commit views are forwarded to the
 * activity's onViewClicked. unbind undoes all of this once, nulling the fields and detaching both
 * click listeners.
 */
package com.wj.ps.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  private View backView;

  private View commitView;

  public ReceiptActivity_ViewBinding(ReceiptActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong type throws at once; the
   * quoted description names the field in that error.
   */
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;

    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    // Kept so unbind can remove this listener later; the commit view is held the same way.
    this.backView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }

    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field \'mTitle\'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field \'mRightEnter\'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field \'mRightImage\'", ImageView.class);
    target.mPhotoNumber = Utils.findRequiredViewAsType(source, R.id.mPhotoNumber, "field \'mPhotoNumber\'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field \'mRecyclerView\'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field \'mCommit\' and method \'onViewClicked\'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field \'mCommit\'", Button.class);
    this.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }

    });
  }

  @Override
  public void unbind() {
    // unbind works only once: target is nulled first, so a second call hits this check and throws.
    ReceiptActivity target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mPhotoNumber = null;
    target.mRecyclerView = null;
    target.mCommit = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.commitView.setOnClickListener(null);
    this.commitView = null;
  }
}
