/*
 * Wires the station detail screen's views into ZywStoreDetialActivity fields, looking each one up
 * as required in the given root. Clicks on the name, location and commit views go to the
 * activity's onClick through debouncing listeners. The three clickable views are held here so
 * unbind can remove their listeners. unbind may run only once and leaves every bound field null.
 */
package com.wj.ps.zyw;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wj.ps.R;
import com.wj.ps.view.SListView;

public class ZywStoreDetialActivity_ViewBinding implements Unbinder {
  private ZywStoreDetialActivity target;

  private View nameView;

  private View locationView;

  private View commitView;

  /**
   * Uses the decor view as root, so setContentView must come first, as it does before
   * ButterKnife.bind(this) in the activity's onCreate.
   */
  public ZywStoreDetialActivity_ViewBinding(ZywStoreDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZywStoreDetialActivity_ViewBinding(final ZywStoreDetialActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // This listener lasts only until the activity's setData sets its own on the same view. unbind
    // then clears whichever listener is installed.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZywStoreDetialActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast with a clear message instead of
    // calling methods on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.name = null;
    target.phone = null;
    target.location = null;
    target.distance = null;
    target.listView = null;
    target.scrollView = null;
    target.map = null;

    nameView.setOnClickListener(null);
    nameView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
