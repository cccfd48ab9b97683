/*
 * Wires PerfectInformationActivity's views into its fields and sends clicks on mBack and mCommit
 * to target.onViewClicked, then undoes all of it in unbind. The one-argument constructor searches
 * the activity's window decor view, while the two-argument one accepts any root view. Each lookup
 * by id throws an exception naming the field if the view is absent or of another type, so the root
 * view must contain all ten ids. unbind may be called only once, and afterwards the activity's
 * view fields are null.
 */
package com.wj.ps.home.supplementsheet;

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

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  private PerfectInformationActivity target;

  /**
   * Holds the mBack view so unbind can still remove its click listener after the activity's own
   * field has been nulled.
   */
  private View view7f090b2b;

  private View view7f090b5f;

  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both clickable views share one handler, so onViewClicked must tell them apart by view id.
   */
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
                                                View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    view7f090b2b = view;
    // The debouncing listener drops further taps until the main thread has run the re-enable it
    // posts after a handled tap, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    view7f090b5f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.mRemarks, "field 'mRemarks'", EditText.class);
    target.mCollectPeople = Utils.findRequiredViewAsType(source, R.id.mCollectPeople, "field 'mCollectPeople'", EditText.class);
    target.mCollectAddress = Utils.findRequiredViewAsType(source, R.id.mCollectAddress, "field 'mCollectAddress'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail here instead of clearing an
    // already detached activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRView = null;
    target.mCommit = null;
    target.mNumber = null;
    target.mRemarks = null;
    target.mCollectPeople = null;
    target.mCollectAddress = null;
    target.imageview = null;

    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
    view7f090b5f.setOnClickListener(null);
    view7f090b5f = null;
  }
}
