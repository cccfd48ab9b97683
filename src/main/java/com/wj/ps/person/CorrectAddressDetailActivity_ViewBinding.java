/*
 * Binds the text views and the grid of CorrectAddressDetailActivity from its layout and wires the
 * back icon to onViewClicked. unbind undoes both and throws if called a second time. The activity
 * has no field for the back view, so this object holds the only reference through which its
 * listener is detached.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class CorrectAddressDetailActivity_ViewBinding implements Unbinder {
  private CorrectAddressDetailActivity target;

  private View mBackView;

  public CorrectAddressDetailActivity_ViewBinding(CorrectAddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorrectAddressDetailActivity_ViewBinding(final CorrectAddressDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mCollectPeople = Utils.findRequiredViewAsType(source, R.id.mCollectPeople, "field 'mCollectPeople'", TextView.class);
    target.mCollectAddress = Utils.findRequiredViewAsType(source, R.id.mCollectAddress, "field 'mCollectAddress'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.mRemark, "field 'mRemark'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRecyclerView'", RecyclerView.class);
    // Only the method is named in the failure message because the back view has no matching field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
    mBackView = view;
    // Debounced, so a quick double tap on back is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CorrectAddressDetailActivity target = this.target;
    // Throws on a repeated unbind instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCollectPeople = null;
    target.mCollectAddress = null;
    target.mRemark = null;
    target.mRecyclerView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
