/*
 * Connects the views of the QR code screen to fields on MyQRCodeActivity. Clicks on back, save to
 * album and share are sent to the activity's onViewClicked, which chooses by view id. The
 * constructor looks up all eight views, using the window's decor view unless another source is
 * given. A missing id throws immediately. unbind clears the fields and removes the three
 * listeners, and can run only once.
 */
package com.wj.ps.homeadd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  /**
   * mBackView, mAddPhoneView and mShareFriendView let unbind remove listeners after the activity's
   * own fields are gone.
   */
  private View mBackView;

  private View mAddPhoneView;

  private View mShareFriendView;

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    // Needs setContentView to have run, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.mRightImage, "field 'mRightImage'", ImageView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.mCode, "field 'mCode'", ImageView.class);
    // Saving to the album can start a storage permission request, and the debouncing listener
    // stops a quick double tap from firing the handler twice.
    view = Utils.findRequiredView(source, R.id.mAddPhone, "field 'mAddPhone' and method 'onViewClicked'");
    target.mAddPhone = Utils.castView(view, R.id.mAddPhone, "field 'mAddPhone'", TextView.class);
    mAddPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareFriend, "field 'mShareFriend' and method 'onViewClicked'");
    target.mShareFriend = Utils.castView(view, R.id.mShareFriend, "field 'mShareFriend'", TextView.class);
    mShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyQRCodeActivity target = this.target;
    // A null target means the views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRightImage = null;
    target.mCode = null;
    target.mAddPhone = null;
    target.mShareFriend = null;
    target.mLinearLayout = null;

    // Listeners are removed last, through the kept views, since the matching activity fields are
    // already null.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mAddPhoneView.setOnClickListener(null);
    mAddPhoneView = null;
    mShareFriendView.setOnClickListener(null);
    mShareFriendView = null;
  }
}
