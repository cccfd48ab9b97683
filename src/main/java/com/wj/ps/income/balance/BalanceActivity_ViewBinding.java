/*
 * Connects BalanceActivity's annotated fields to the views of its layout and forwards clicks on
 * four of them to onViewClicked. The constructor looks up each id under the source view and fails
 * with the given field description if a view is missing or has the wrong type. It also keeps the
 * four clickable views in fields so their listeners can be removed later. unbind reverses all of
 * this: it nulls every bound field on the activity and detaches the listeners. It may run only
 * once.
 */
package com.wj.ps.income.balance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind.
   */
  private BalanceActivity target;

  /**
   * These four fields keep the clickable views only so that unbind can clear their listeners.
   */
  private View view7f090b2b;

  private View view7f090c4a;

  private View view7f09013c;

  private View view7f090694;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the activity's decor view as the root, so ids anywhere in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'Back' and method 'onViewClicked'");
    target.Back = Utils.castView(view, R.id.mBack, "field 'Back'", LinearLayout.class);
    view7f090b2b = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach onViewClicked.
    // The same pattern is used for each of the four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRight_Enter, "field 'RightEnter' and method 'onViewClicked'");
    target.RightEnter = Utils.castView(view, R.id.mRight_Enter, "field 'RightEnter'", TextView.class);
    view7f090c4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RMB = Utils.findRequiredViewAsType(source, R.id.RMB, "field 'RMB'", TextView.class);
    target.FrozenRMB = Utils.findRequiredViewAsType(source, R.id.Frozen_RMB, "field 'FrozenRMB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_Explain, "field 'balanceExplain' and method 'onViewClicked'");
    target.balanceExplain = Utils.castView(view, R.id.balance_Explain, "field 'balanceExplain'", TextView.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_RMB, "field 'commitRMB' and method 'onViewClicked'");
    target.commitRMB = Utils.castView(view, R.id.commit_RMB, "field 'commitRMB'", Button.class);
    view7f090694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.BalanceRV = Utils.findRequiredViewAsType(source, R.id.Balance_RV, "field 'BalanceRV'", RecyclerView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view on the activity so that it holds no references to the layout after
    // unbinding.
    target.Back = null;
    target.mTitle = null;
    target.RightEnter = null;
    target.RMB = null;
    target.FrozenRMB = null;
    target.balanceExplain = null;
    target.commitRMB = null;
    target.totalNumber = null;
    target.BalanceRV = null;
    target.rlLayout = null;

    // Removes each listener, because the listeners hold the activity.
    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
    view7f090c4a.setOnClickListener(null);
    view7f090c4a = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f090694.setOnClickListener(null);
    view7f090694 = null;
  }
}
