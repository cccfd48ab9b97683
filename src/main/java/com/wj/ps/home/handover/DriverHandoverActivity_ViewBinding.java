/*
 * Binds DriverHandoverActivity's views and click handlers. The constructor looks up each view by
 * id inside a source view, the window's decor view by default, and stores it in the activity's
 * field. It then attaches debouncing click listeners to six ids, each forwarding to onViewClicked.
 * unbind undoes all of this and can succeed only once.
 */
package com.wj.ps.home.handover;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DriverHandoverActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private DriverHandoverActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewMBack;

  private View viewCbCar;

  private View viewCbSelf;

  private View viewLlDrvier;

  private View viewLlCar;

  private View viewTvCommit;

  public DriverHandoverActivity_ViewBinding(DriverHandoverActivity target) {
    // Using the decor view makes the lookup search the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public DriverHandoverActivity_ViewBinding(DriverHandoverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.mDate, "field 'mDate'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.im_code = Utils.findRequiredViewAsType(source, R.id.im_code, "field 'im_code'", ImageView.class);
    target.im_phone = Utils.findRequiredViewAsType(source, R.id.im_phone, "field 'im_phone'", ImageView.class);
    target.code_image = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'code_image'", ImageView.class);
    target.ll_by_phone = Utils.findRequiredViewAsType(source, R.id.ll_by_phone, "field 'll_by_phone'", LinearLayout.class);
    target.ll_by_code = Utils.findRequiredViewAsType(source, R.id.ll_by_code, "field 'll_by_code'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", EditText.class);
    // The description names onViewClicked, so a missing view's error points to the handler that
    // needed it.
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
    viewMBack = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap's re-enable reaches
    // the main thread, so a quick double tap dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code-mode toggle gets the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.cb_car, "method 'onViewClicked'");
    viewCbCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone-mode toggle is bound the same way.
    view = Utils.findRequiredView(source, R.id.cb_self, "method 'onViewClicked'");
    viewCbSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The driver row launches the driver picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_drvier, "method 'onViewClicked'");
    viewLlDrvier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car row launches the car picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
    viewLlCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is debounced too, which limits duplicate submits from fast double taps.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverHandoverActivity target = this.target;
    // A second unbind fails fast instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mTitle = null;
    target.tv_person = null;
    target.mOrderNumber = null;
    target.tv_car = null;
    target.mDate = null;
    target.mNumber = null;
    target.im_code = null;
    target.im_phone = null;
    target.code_image = null;
    target.ll_by_phone = null;
    target.ll_by_code = null;
    target.ll_bottom = null;
    target.tv_remark = null;

    // Each listener is detached before its reference is dropped; the listeners hold the target, so
    // this breaks the link from the views back to the activity.
    viewMBack.setOnClickListener(null);
    viewMBack = null;
    viewCbCar.setOnClickListener(null);
    viewCbCar = null;
    viewCbSelf.setOnClickListener(null);
    viewCbSelf = null;
    viewLlDrvier.setOnClickListener(null);
    viewLlDrvier = null;
    viewLlCar.setOnClickListener(null);
    viewLlCar = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
