/*
 * Binds the views of a RedEnvelopesActivity layout into that activity's fields and sends clicks on
 * seven of them to the activity's single onViewClicked handler. The constructor finds each view by
 * id under the root view and throws if a view is absent or of the wrong type. It keeps the
 * clickable views in private fields so that unbind can later detach their listeners. unbind clears
 * both the activity's fields and these listeners, and it may be called only once.
 */
package com.wj.ps.home.redenvelopes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.carousel.XMarqueeView;

public class RedEnvelopesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * cleared.
   */
  private RedEnvelopesActivity target;

  /**
   * This field and the six view fields below are kept only so unbind can remove the listeners
   * attached in the constructor.
   */
  private View mBackView;

  private View mDetailedView;

  private View mLuckDrawView;

  private View mAnswerView;

  private View mStrategyView;

  private View mFriendView;

  private View mFriendCircleView;

  public RedEnvelopesActivity_ViewBinding(RedEnvelopesActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopesActivity_ViewBinding(final RedEnvelopesActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found, the description string is used in the exception message.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", TextView.class);
    mBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset, posted to the main
    // thread, has run, so a quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler, so onViewClicked must tell the views apart
        // with p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetailed, "field 'mDetailed' and method 'onViewClicked'");
    target.mDetailed = Utils.castView(view, R.id.mDetailed, "field 'mDetailed'", TextView.class);
    mDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.mRMB = Utils.findRequiredViewAsType(source, R.id.mRMB, "field 'mRMB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLuckDraw, "field 'mLuckDraw' and method 'onViewClicked'");
    target.mLuckDraw = Utils.castView(view, R.id.mLuckDraw, "field 'mLuckDraw'", ImageView.class);
    mLuckDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mExtract = Utils.findRequiredViewAsType(source, R.id.mExtract, "field 'mExtract'", TextView.class);
    target.mOnLine = Utils.findRequiredViewAsType(source, R.id.mOnLine, "field 'mOnLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAnswer, "field 'mAnswer' and method 'onViewClicked'");
    target.mAnswer = Utils.castView(view, R.id.mAnswer, "field 'mAnswer'", TextView.class);
    mAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStrategy, "field 'mStrategy' and method 'onViewClicked'");
    target.mStrategy = Utils.castView(view, R.id.mStrategy, "field 'mStrategy'", ImageView.class);
    mStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this id as an XMarqueeView, or the cast throws while the activity
    // starts.
    target.marquee3 = Utils.findRequiredViewAsType(source, R.id.marquee3, "field 'marquee3'", XMarqueeView.class);
    view = Utils.findRequiredView(source, R.id.mFriend, "field 'mFriend' and method 'onViewClicked'");
    target.mFriend = Utils.castView(view, R.id.mFriend, "field 'mFriend'", TextView.class);
    mFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFriendCircle, "field 'mFriendCircle' and method 'onViewClicked'");
    target.mFriendCircle = Utils.castView(view, R.id.mFriendCircle, "field 'mFriendCircle'", TextView.class);
    mFriendCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedEnvelopesActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null, so it must not touch them after
    // unbinding.
    target.mBack = null;
    target.mDetailed = null;
    target.mRMB = null;
    target.mLuckDraw = null;
    target.mImage = null;
    target.mExtract = null;
    target.mOnLine = null;
    target.mAnswer = null;
    target.mStrategy = null;
    target.marquee3 = null;
    target.mFriend = null;
    target.mFriendCircle = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mDetailedView.setOnClickListener(null);
    mDetailedView = null;
    mLuckDrawView.setOnClickListener(null);
    mLuckDrawView = null;
    mAnswerView.setOnClickListener(null);
    mAnswerView = null;
    mStrategyView.setOnClickListener(null);
    mStrategyView = null;
    mFriendView.setOnClickListener(null);
    mFriendView = null;
    mFriendCircleView.setOnClickListener(null);
    mFriendCircleView = null;
  }
}
