/*
 * Binds AppointmentRecordActivity's tab bar, indicator views and fragment container to its fields
 * and sends clicks on the back area and both tabs to onViewClicked. The constructor resolves each
 * id under the source view and throws an exception naming the field if a view is missing or of the
 * wrong type. unbind clears the fields, detaches the three listeners and throws if called twice.
 */
package com.wj.ps.home.appointment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AppointmentRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it and uses that to reject a second call.
   */
  private AppointmentRecordActivity target;

  private View startPhClickView;

  private View tabUnreadClickView;

  private View tabReadClickView;

  @UiThread
  public AppointmentRecordActivity_ViewBinding(AppointmentRecordActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentRecordActivity_ViewBinding(final AppointmentRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_ph, "field 'startPh' and method 'onViewClicked'");
    target.startPh = Utils.castView(view, R.id.start_ph, "field 'startPh'", LinearLayout.class);
    startPhClickView = view;
    // The debouncing wrapper ignores a rapid second click until the main thread has run again, so
    // one tap triggers one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUnreadName = Utils.findRequiredViewAsType(source, R.id.mUnread_Name, "field 'mUnreadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_Unread, "field 'tabUnread' and method 'onViewClicked'");
    target.tabUnread = Utils.castView(view, R.id.tab_Unread, "field 'tabUnread'", LinearLayout.class);
    tabUnreadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReadName = Utils.findRequiredViewAsType(source, R.id.mRead_Name, "field 'mReadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_Read, "field 'tabRead' and method 'onViewClicked'");
    target.tabRead = Utils.castView(view, R.id.tab_Read, "field 'tabRead'", LinearLayout.class);
    tabReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator views need no particular subclass, so they are bound as plain View with no
    // type check.
    target.tabNocompletteView = Utils.findRequiredView(source, R.id.tab_nocomplette_view, "field 'tabNocompletteView'");
    target.tabCompletteView = Utils.findRequiredView(source, R.id.tab_complette_view, "field 'tabCompletteView'");
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startPh = null;
    target.mUnreadName = null;
    target.tabUnread = null;
    target.mReadName = null;
    target.tabRead = null;
    target.tabNocompletteView = null;
    target.tabCompletteView = null;
    target.messageLayout = null;

    // Removing the listeners drops the activity reference that the anonymous classes hold through
    // these views.
    startPhClickView.setOnClickListener(null);
    startPhClickView = null;
    tabUnreadClickView.setOnClickListener(null);
    tabUnreadClickView = null;
    tabReadClickView.setOnClickListener(null);
    tabReadClickView = null;
  }
}
