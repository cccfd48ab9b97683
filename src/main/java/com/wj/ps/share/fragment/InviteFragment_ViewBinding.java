/*
 * Connects InviteFragment's fields to views in its layout by id, and throws if a required view is
 * missing or of the wrong type. Clicks on the two tabs and the submit button are routed to
 * target.onClick through debouncing listeners, and two colors are read from the layout's context.
 * unbind nulls every field and detaches the listeners; it may run only once.
 */
package com.wj.ps.share.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View inviteOkView;

  private View inviteFailView;

  private View btnSubmitView;

  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    View view;
    target.referralFeeTotal = Utils.findRequiredViewAsType(source, R.id.referralFeeTotal, "field 'referralFeeTotal'", TextView.class);
    target.referralTotal = Utils.findRequiredViewAsType(source, R.id.referralTotal, "field 'referralTotal'", TextView.class);
    target.taskFinishTotal = Utils.findRequiredViewAsType(source, R.id.taskFinishTotal, "field 'taskFinishTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_ok, "field 'inviteOk' and method 'onClick'");
    target.inviteOk = Utils.castView(view, R.id.invite_ok, "field 'inviteOk'", TextView.class);
    inviteOkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_fail, "field 'inviteFail' and method 'onClick'");
    target.inviteFail = Utils.castView(view, R.id.invite_fail, "field 'inviteFail'", TextView.class);
    inviteFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v = Utils.findRequiredView(source, R.id.error, "field 'v'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    // btn_submit has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    // Colors are resolved once at bind time from the inflated view's context.
    target.primary = ContextCompat.getColor(context, R.color.primary);
    target.bg_back = ContextCompat.getColor(context, R.color.bg_back);
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referralFeeTotal = null;
    target.referralTotal = null;
    target.taskFinishTotal = null;
    target.inviteOk = null;
    target.inviteFail = null;
    target.v = null;
    target.mListView = null;

    // Removing the listeners keeps the views from holding a reference to the fragment.
    inviteOkView.setOnClickListener(null);
    inviteOkView = null;
    inviteFailView.setOnClickListener(null);
    inviteFailView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
