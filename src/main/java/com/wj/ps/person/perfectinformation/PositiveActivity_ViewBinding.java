/*
 * Wires PositiveActivity's views into its fields and routes clicks on back, gender and commit to
 * onViewClicked; unbind reverses this. Each lookup is required, so a missing id or wrong view type
 * fails at bind time with the quoted field name in the message.
 */
package com.wj.ps.person.perfectinformation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PositiveActivity_ViewBinding implements Unbinder {
  private PositiveActivity target;

  private View mBackView;

  private View mGenderView;

  private View mCommitView;

  public PositiveActivity_ViewBinding(PositiveActivity target) {
    // Binding against the decor view searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PositiveActivity_ViewBinding(final PositiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The debouncing listener drops a tap that follows another before the next frame, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGender, "field 'mGender' and method 'onViewClicked'");
    target.mGender = Utils.castView(view, R.id.mGender, "field 'mGender'", TextView.class);
    mGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mID = Utils.findRequiredViewAsType(source, R.id.mID, "field 'mID'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PositiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mImage = null;
    target.mName = null;
    target.mGender = null;
    target.mID = null;
    target.mAddress = null;
    target.mCommit = null;

    // Removing the listeners keeps the views from holding a reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mGenderView.setOnClickListener(null);
    mGenderView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
