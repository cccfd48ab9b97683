package com.wj.ps.home.supplementsheet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

/**
 * Binds ReportingAnomaliesActivity's views and sends its clicks to the annotated methods; unbind() undoes it once.
 */
public class ReportingAnomaliesActivity_ViewBinding implements Unbinder {
  private ReportingAnomaliesActivity target;

  private View view_mBack;
  private View view_mCommit;

  @UiThread
  public ReportingAnomaliesActivity_ViewBinding(ReportingAnomaliesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportingAnomaliesActivity_ViewBinding(final ReportingAnomaliesActivity target, View source) {
    this.target = target;

    View view;
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mCollectPeople = Utils.findRequiredViewAsType(source, R.id.mCollectPeople, "field 'mCollectPeople'", TextView.class);
    target.mCollectAddress = Utils.findRequiredViewAsType(source, R.id.mCollectAddress, "field 'mCollectAddress'", TextView.class);
    target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.mRemarks, "field 'mRemarks'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    view_mBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
    view_mCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportingAnomaliesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mCollectPeople = null;
    target.mCollectAddress = null;
    target.mRView = null;
    target.mRemarks = null;
    target.mNumber = null;
    target.mCommit = null;

    view_mBack.setOnClickListener(null);
    view_mBack = null;
    view_mCommit.setOnClickListener(null);
    view_mCommit = null;
  }
}
