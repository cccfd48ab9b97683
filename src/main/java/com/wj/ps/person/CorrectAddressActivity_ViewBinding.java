/*
 * Connects CorrectAddressActivity to its layout: each annotated field is looked up by id in a root
 * view and assigned into the activity, and the six clickable views get listeners that forward to
 * onViewClicked. Binding must happen after setContentView so that the views exist. unbind reverses
 * all of it: it nulls the fields, detaches the listeners and marks itself cleared so that a second
 * call fails. The clickable views are also kept in this object because unbind still needs them
 * after the activity's own fields are nulled.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wj.ps.R;

public class CorrectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private CorrectAddressActivity target;

  /**
   * Held only so unbind can remove the click listener; the same holds for the five View fields
   * below.
   */
  private View mBackView;

  private View mDateView;

  private View mTabLayout1View;

  private View mTabLayout2View;

  private View mTabLayout3View;

  private View mTabLayout4View;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole content set
   * by setContentView.
   */
  public CorrectAddressActivity_ViewBinding(CorrectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorrectAddressActivity_ViewBinding(final CorrectAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method when the id is absent,
    // so a layout missing any of these ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // DebouncingOnClickListener drops a click that follows too closely after one it has just
    // handled, so a rapid double tap on back or a tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDate, "field 'mDate' and method 'onViewClicked'");
    target.mDate = Utils.castView(view, R.id.mDate, "field 'mDate'", ImageView.class);
    mDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.mTab1, "field 'mTab1'", TextView.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.mTab2, "field 'mTab2'", TextView.class);
    target.mTab3 = Utils.findRequiredViewAsType(source, R.id.mTab3, "field 'mTab3'", TextView.class);
    target.mTab4 = Utils.findRequiredViewAsType(source, R.id.mTab4, "field 'mTab4'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTabLayout1, "field 'mTabLayout1' and method 'onViewClicked'");
    target.mTabLayout1 = Utils.castView(view, R.id.mTabLayout1, "field 'mTabLayout1'", LinearLayout.class);
    mTabLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabNumber2 = Utils.findRequiredViewAsType(source, R.id.mTabNumber2, "field 'mTabNumber2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTabLayout2, "field 'mTabLayout2' and method 'onViewClicked'");
    target.mTabLayout2 = Utils.castView(view, R.id.mTabLayout2, "field 'mTabLayout2'", LinearLayout.class);
    mTabLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabNumber3 = Utils.findRequiredViewAsType(source, R.id.mTabNumber3, "field 'mTabNumber3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTabLayout3, "field 'mTabLayout3' and method 'onViewClicked'");
    target.mTabLayout3 = Utils.castView(view, R.id.mTabLayout3, "field 'mTabLayout3'", LinearLayout.class);
    mTabLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabNumber4 = Utils.findRequiredViewAsType(source, R.id.mTabNumber4, "field 'mTabNumber4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTabLayout4, "field 'mTabLayout4' and method 'onViewClicked'");
    target.mTabLayout4 = Utils.castView(view, R.id.mTabLayout4, "field 'mTabLayout4'", LinearLayout.class);
    mTabLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CorrectAddressActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the listeners are removed next through the views
    // held in this object, since the activity fields no longer reach them.
    target.mBack = null;
    target.mTitle = null;
    target.mDate = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.mRecyclerView = null;
    target.mTabLayout1 = null;
    target.mTabNumber2 = null;
    target.mTabLayout2 = null;
    target.mTabNumber3 = null;
    target.mTabLayout3 = null;
    target.mTabNumber4 = null;
    target.mTabLayout4 = null;
    target.mSmartRefreshLayout = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // reference the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mDateView.setOnClickListener(null);
    mDateView = null;
    mTabLayout1View.setOnClickListener(null);
    mTabLayout1View = null;
    mTabLayout2View.setOnClickListener(null);
    mTabLayout2View = null;
    mTabLayout3View.setOnClickListener(null);
    mTabLayout3View = null;
    mTabLayout4View.setOnClickListener(null);
    mTabLayout4View = null;
  }
}
