/*
 * Binds LeaderProgressActivity's views and sends clicks on four views to its onClick. Each
 * clickable view is looked up, cast into the matching field where the activity has one, kept in a
 * ViewRef field and given a debouncing listener that passes the clicked view to target.onClick.
 * unbind nulls the target and every field, then removes the listeners through the stored
 * references, so it can run only once.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.utils.VXRecyclerView;

public class LeaderProgressActivity_ViewBinding implements Unbinder {
  private LeaderProgressActivity target;

  private View mesViewRef;
  private View tvDriverViewRef;
  private View tvStoreViewRef;
  private View startPhViewRef;

  public LeaderProgressActivity_ViewBinding(LeaderProgressActivity target) {
    // Without an explicit root the activity's decor view is searched, so every bound id must be
    // inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderProgressActivity_ViewBinding(final LeaderProgressActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", VXRecyclerView.class);
    // Looking the view up untyped and then casting it keeps a plain View for the listener and the
    // reference, while the field gets the typed view.
    view = Utils.findRequiredView(source, R.id.mes, "field 'mes' and method 'onClick'");
    target.mes = Utils.castView(view, R.id.mes, "field 'mes'", LinearLayout.class);
    mesViewRef = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to doClick, so
    // a double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tv_driver' and method 'onClick'");
    target.tv_driver = Utils.castView(view, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    tvDriverViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_driver_num = Utils.findRequiredViewAsType(source, R.id.tv_driver_num, "field 'tv_driver_num'", TextView.class);
    target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    target.pr_pr = Utils.findRequiredViewAsType(source, R.id.pr_pr, "field 'pr_pr'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tv_store' and method 'onClick'");
    target.tv_store = Utils.castView(view, R.id.tv_store, "field 'tv_store'", TextView.class);
    tvStoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.card_head = Utils.findRequiredViewAsType(source, R.id.card_head, "field 'card_head'", CardView.class);
    // start_ph has no field in the activity, only the click method, so this view is kept solely in
    // startPhViewRef for unbinding.
    view = Utils.findRequiredView(source, R.id.start_ph, "method 'onClick'");
    startPhViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeaderProgressActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mes = null;
    target.tv_driver = null;
    target.tv_time = null;
    target.tv_driver_num = null;
    target.tv_pro = null;
    target.tv_wait = null;
    target.pr_pr = null;
    target.tv_store = null;
    target.tv_name = null;
    target.card_head = null;

    // Listeners are removed through the stored references because the activity fields were just
    // nulled and start_ph never had a field.
    mesViewRef.setOnClickListener(null);
    mesViewRef = null;
    tvDriverViewRef.setOnClickListener(null);
    tvDriverViewRef = null;
    tvStoreViewRef.setOnClickListener(null);
    tvStoreViewRef = null;
    startPhViewRef.setOnClickListener(null);
    startPhViewRef = null;
  }
}
