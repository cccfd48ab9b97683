/*
 * Connects CustomerReceiptActivity's annotated fields and its click handler to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the window's decor view
 * as the root, so it must run after setContentView. Each lookup throws, with the quoted
 * description, when the id is missing or the view has another type. Only mBack and mCommit get
 * click listeners. Both are routed through a debouncing listener to onViewClicked, which filters
 * rapid repeated taps such as a double tap on commit. The other seven views are only assigned to
 * fields.
 */
package com.wj.ps.collectionmoney;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class CustomerReceiptActivity_ViewBinding implements Unbinder {
  private CustomerReceiptActivity target;

  private View mBackView;

  /**
   * Kept, together with mBackView, so that unbind can detach its listener after the target's field
   * has been cleared.
   */
  private View mCommitView;

  public CustomerReceiptActivity_ViewBinding(CustomerReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerReceiptActivity_ViewBinding(final CustomerReceiptActivity target, View source) {
    this.target = target;

    View view;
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
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.mRemarks, "field 'mRemarks'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Fetched as a plain View first so that the same reference can receive the listener after the
    // typed cast.
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContentNumber = Utils.findRequiredViewAsType(source, R.id.content_number, "field 'mContentNumber'", TextView.class);
  }

  /**
   * Allowed once; a second call finds target null and throws. All nine fields are nulled first,
   * then both listeners are removed.
   */
  @Override
  public void unbind() {
    CustomerReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mRemarks = null;
    target.mNumber = null;
    target.mRecyclerView = null;
    target.mCommit = null;
    target.mContentNumber = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
