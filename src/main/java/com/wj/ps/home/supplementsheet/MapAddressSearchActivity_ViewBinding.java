/*
 * Binds the activity's views and click handlers in the form ButterKnife uses. The constructor
 * looks up each annotated view by id, casts it and stores it in the activity's fields. It routes
 * clicks on back and complete through a debouncing listener into onViewClicked. unbind reverses
 * all of this and can run only once.
 */
package com.wj.ps.home.supplementsheet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wj.ps.R;
import com.wj.ps.common.view.MaxHeightRecyclerView;

public class MapAddressSearchActivity_ViewBinding implements Unbinder {
  private MapAddressSearchActivity target;

  private View mBackView;

  private View mCompleteView;

  /**
   * With no source view given, binds against the activity window's decor view.
   */
  public MapAddressSearchActivity_ViewBinding(MapAddressSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapAddressSearchActivity_ViewBinding(final MapAddressSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mComplete, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.mComplete, "field 'mComplete'", TextView.class);
    mCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapAddressSearchActivity target = this.target;
    // A second unbind call fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mEditText = null;
    target.mMapView = null;
    target.mRecyclerView = null;
    target.mComplete = null;

    // Detaches the click listeners so the views stop calling into the activity after unbinding.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCompleteView.setOnClickListener(null);
    mCompleteView = null;
  }
}
