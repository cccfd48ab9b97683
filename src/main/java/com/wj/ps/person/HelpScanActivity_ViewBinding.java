/*
 * Connects a HelpScanActivity to its views. The constructor looks up seven required views in a
 * source view, which is the window's decor view by default, and stores them in the activity's
 * fields. Clicks on cannLayout, sevenDay and today go to the activity's onViewClicked through
 * debouncing listeners. Those three clicked views are also kept in this object's own fields, so
 * unbind can detach their listeners later. unbind can run only once per instance: it clears the
 * target reference first, so a second call throws IllegalStateException.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wj.ps.R;

public class HelpScanActivity_ViewBinding implements Unbinder {
  private HelpScanActivity target;

  /**
   * Held only so unbind can remove the click listener it was given.
   */
  private View view7f09060a;

  private View view7f091157;

  private View view7f091288;

  /**
   * Searches the whole decor view, so the activity's content view must already be set, or the
   * required lookups throw.
   */
  public HelpScanActivity_ViewBinding(HelpScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpScanActivity_ViewBinding(final HelpScanActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cannLayout, "field 'cannLayout' and method 'onViewClicked'");
    target.cannLayout = Utils.castView(view, R.id.cannLayout, "field 'cannLayout'", LinearLayout.class);
    view7f09060a = view;
    // A debouncing listener drops clicks that arrive before an earlier click has finished being
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so onViewClicked must tell them apart by
        // the passed view.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.sevenDay, "field 'sevenDay' and method 'onViewClicked'");
    target.sevenDay = Utils.castView(view, R.id.sevenDay, "field 'sevenDay'", TextView.class);
    view7f091157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onViewClicked'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    view7f091288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated call fail at the check
    // above.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.cannLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.sevenDay = null;
    target.today = null;

    // Removing the listeners drops the anonymous instances that capture the activity, so the views
    // no longer keep it reachable.
    view7f09060a.setOnClickListener(null);
    view7f09060a = null;
    view7f091157.setOnClickListener(null);
    view7f091157 = null;
    view7f091288.setOnClickListener(null);
    view7f091288 = null;
  }
}
