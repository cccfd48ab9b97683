/*
 * Binds nine view fields of AuthenticationUploadActivity, sends clicks on four of them to
 * onViewClicked, and reverses both in unbind. Each clickable view is looked up, cast, stored on
 * the activity and also remembered here, because unbind needs that reference to remove its
 * listener. The one-argument constructor searches from the activity's decor view, so it must run
 * after the content view is set.
 */
package com.wj.ps.person.perfectinformation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AuthenticationUploadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state guards against unbinding twice.
   */
  private AuthenticationUploadActivity target;

  private View mBackClickView;

  private View mColorLayoutClickView;

  private View mConductorLayoutClickView;

  private View mPhotouploadLayoutClickView;

  public AuthenticationUploadActivity_ViewBinding(AuthenticationUploadActivity target) {
    // Searches from the decor view, the window's root, which contains the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has another type, so a mismatched
   * layout fails here at bind time.
   */
  public AuthenticationUploadActivity_ViewBinding(final AuthenticationUploadActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackClickView = view;
    // Debounced: a click that arrives before the previous click's posted re-enable step runs is
    // dropped, so a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and only need nulling in unbind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mColorText = Utils.findRequiredViewAsType(source, R.id.mColorText, "field 'mColorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mColorLayout, "field 'mColorLayout' and method 'onViewClicked'");
    target.mColorLayout = Utils.castView(view, R.id.mColorLayout, "field 'mColorLayout'", LinearLayout.class);
    mColorLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConductorText = Utils.findRequiredViewAsType(source, R.id.mConductorText, "field 'mConductorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mConductorLayout, "field 'mConductorLayout' and method 'onViewClicked'");
    target.mConductorLayout = Utils.castView(view, R.id.mConductorLayout, "field 'mConductorLayout'", LinearLayout.class);
    mConductorLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotouploadText = Utils.findRequiredViewAsType(source, R.id.mPhotouploadText, "field 'mPhotouploadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPhotouploadLayout, "field 'mPhotouploadLayout' and method 'onViewClicked'");
    target.mPhotouploadLayout = Utils.castView(view, R.id.mPhotouploadLayout, "field 'mPhotouploadLayout'", LinearLayout.class);
    mPhotouploadLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.mCommit, "field 'mCommit'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and then nulling the field makes a second call throw instead
    // of clearing the views of a detached activity.
    AuthenticationUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mColorText = null;
    target.mColorLayout = null;
    target.mConductorText = null;
    target.mConductorLayout = null;
    target.mPhotouploadText = null;
    target.mPhotouploadLayout = null;
    target.mCommit = null;

    // Each anonymous listener captures the activity, so any view kept elsewhere would otherwise
    // keep the activity alive.
    mBackClickView.setOnClickListener(null);
    mBackClickView = null;
    mColorLayoutClickView.setOnClickListener(null);
    mColorLayoutClickView = null;
    mConductorLayoutClickView.setOnClickListener(null);
    mConductorLayoutClickView = null;
    mPhotouploadLayoutClickView.setOnClickListener(null);
    mPhotouploadLayoutClickView = null;
  }
}
