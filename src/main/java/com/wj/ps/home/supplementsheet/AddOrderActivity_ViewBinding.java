/*
 * Looks up each view the add-order screen needs inside a root view and stores it in the matching
 * field of an AddOrderActivity. Clicks on a fixed set of those views are sent to the activity's
 * single onViewClicked handler. The constructor does all of the binding at once and fails if any
 * required id is absent from the root, so it must run after the activity's layout is in place.
 * Each clickable view is also kept in a private field so that unbind can later detach its
 * listener. unbind then clears both the activity's fields and these references, and may run only
 * once.
 */
package com.wj.ps.home.supplementsheet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a repeated unbind call is
   * detected.
   */
  private AddOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it; each of
   * the other view fields below does the same for its own view.
   */
  private View view7f090b2b;

  private View view7f0900d9;

  private View view7f0900df;

  private View view7f0900e0;

  private View view7f0900dd;

  private View view7f0905ae;

  private View view7f0900de;

  private View view7f0900dc;

  private View view7f090b56;

  private View view7f090bea;

  private View view7f0900da;

  private View view7f090c12;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the whole window can be
   * found by its id.
   */
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the listener, so the field and the clickable
    // view are always the same object; castView fails with the given description if the view is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    view7f090b2b = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // cleared, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so the activity has to tell
        // the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in one call and are not kept
    // here, because unbind only has to null the activity's field for them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.adCustomer = Utils.findRequiredViewAsType(source, R.id.ad_Customer, "field 'adCustomer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad_Consignee, "field 'adConsignee' and method 'onViewClicked'");
    target.adConsignee = Utils.castView(view, R.id.ad_Consignee, "field 'adConsignee'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adPhone = Utils.findRequiredViewAsType(source, R.id.ad_phone, "field 'adPhone'", EditText.class);
    target.adTime = Utils.findRequiredViewAsType(source, R.id.ad_time, "field 'adTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad_address, "field 'adAddress' and method 'onViewClicked'");
    target.adAddress = Utils.castView(view, R.id.ad_address, "field 'adAddress'", TextView.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_detaileAaddress, "field 'adDetaileAaddress' and method 'onViewClicked'");
    target.adDetaileAaddress = Utils.castView(view, R.id.ad_detaileAaddress, "field 'adDetaileAaddress'", TextView.class);
    view7f0900e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_Remarks, "field 'adRemarks' and method 'onViewClicked'");
    target.adRemarks = Utils.castView(view, R.id.ad_Remarks, "field 'adRemarks'", TextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_Sub, "field 'btSub' and method 'onViewClicked'");
    target.btSub = Utils.castView(view, R.id.bt_Sub, "field 'btSub'", Button.class);
    view7f0905ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_Voice, "field 'adVoice' and method 'onViewClicked'");
    target.adVoice = Utils.castView(view, R.id.ad_Voice, "field 'adVoice'", LinearLayout.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_Photo, "field 'adPhoto' and method 'onViewClicked'");
    target.adPhoto = Utils.castView(view, R.id.ad_Photo, "field 'adPhoto'", LinearLayout.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.mCode, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mCodeImage, "field 'mCodeImage' and method 'onViewClicked'");
    target.mCodeImage = Utils.castView(view, R.id.mCodeImage, "field 'mCodeImage'", ImageView.class);
    view7f090b56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.mCodeLayout, "field 'mCodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mLocation, "field 'mLocation' and method 'onViewClicked'");
    target.mLocation = Utils.castView(view, R.id.mLocation, "field 'mLocation'", ImageView.class);
    view7f090bea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUpstreamMumbering = Utils.findRequiredViewAsType(source, R.id.mUpstreamMumbering, "field 'mUpstreamMumbering'", TextView.class);
    // This view and the one for mPhone_Image have no field in the activity; they are looked up
    // only to attach the listener, and the reference stored here is the only one unbind can use to
    // detach it.
    view = Utils.findRequiredView(source, R.id.ad_ConsigneeImage, "method 'onViewClicked'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPhone_Image, "method 'onViewClicked'");
    view7f090c12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and nulled before anything else, so a second call throws
    // IllegalStateException at the check instead of touching references that were already cleared.
    AddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout that is being torn
    // down.
    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.adCustomer = null;
    target.adConsignee = null;
    target.adPhone = null;
    target.adTime = null;
    target.adAddress = null;
    target.adDetaileAaddress = null;
    target.adRemarks = null;
    target.btSub = null;
    target.adVoice = null;
    target.adPhoto = null;
    target.mRecyclerView = null;
    target.mCode = null;
    target.mCodeImage = null;
    target.mCodeLayout = null;
    target.mLocation = null;
    target.mUpstreamMumbering = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity; the stored reference is then dropped as well.
    view7f090b2b.setOnClickListener(null);
    view7f090b2b = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0905ae.setOnClickListener(null);
    view7f0905ae = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f090b56.setOnClickListener(null);
    view7f090b56 = null;
    view7f090bea.setOnClickListener(null);
    view7f090bea = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090c12.setOnClickListener(null);
    view7f090c12 = null;
  }
}
