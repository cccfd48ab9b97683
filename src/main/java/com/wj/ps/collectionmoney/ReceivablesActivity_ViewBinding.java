/*
 * Binds ReceivablesActivity's fields to the views of its window and sends taps on five of those
 * views to the activity's onViewClicked, following Butter Knife's Unbinder contract. The
 * constructor looks up each id under a source view and casts it to the field's type. For each
 * clickable view, it also keeps the view in a private field and attaches a debouncing listener.
 * unbind reverses all of this and may run only once per binding.
 */
package com.wj.ps.collectionmoney;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ReceivablesActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ReceivablesActivity target;

  /**
   * The clickable views are held apart from the target's fields so unbind can still detach their
   * listeners after nulling those fields.
   */
  private View viewMBack;

  private View viewBt;

  private View viewLineUpperLayout;

  private View viewLineDownLayout;

  private View viewLineZfbLayout;

  /**
   * Uses the window's decor view as the source, so every id is searched across the whole activity
   * window; setContentView must already have run.
   */
  public ReceivablesActivity_ViewBinding(ReceivablesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivablesActivity_ViewBinding(final ReceivablesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the quoted field and method if the id is
    // absent, so a layout lacking mBack fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
    viewMBack = view;
    // All five clickable views share the activity's one handler, which must tell them apart by the
    // View passed in; the debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightEnter = Utils.findRequiredViewAsType(source, R.id.mRight_Enter, "field 'mRightEnter'", TextView.class);
    target.mRview = Utils.findRequiredViewAsType(source, R.id.mRview, "field 'mRview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    viewBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineUpperImage = Utils.findRequiredViewAsType(source, R.id.line_upper_Image, "field 'lineUpperImage'", ImageView.class);
    target.lineDownImage = Utils.findRequiredViewAsType(source, R.id.line_down_Image, "field 'lineDownImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.line_upper_Layout, "field 'lineUpperLayout' and method 'onViewClicked'");
    target.lineUpperLayout = Utils.castView(view, R.id.line_upper_Layout, "field 'lineUpperLayout'", LinearLayout.class);
    viewLineUpperLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_down_Layout, "field 'lineDownLayout' and method 'onViewClicked'");
    target.lineDownLayout = Utils.castView(view, R.id.line_down_Layout, "field 'lineDownLayout'", LinearLayout.class);
    viewLineDownLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineZfbImage = Utils.findRequiredViewAsType(source, R.id.line_zfb_Image, "field 'lineZfbImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.line_zfb_Layout, "field 'lineZfbLayout' and method 'onViewClicked'");
    target.lineZfbLayout = Utils.castView(view, R.id.line_zfb_Layout, "field 'lineZfbLayout'", LinearLayout.class);
    viewLineZfbLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivablesActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRightEnter = null;
    target.mRview = null;
    target.bt = null;
    target.lineUpperImage = null;
    target.lineDownImage = null;
    target.lineUpperLayout = null;
    target.lineDownLayout = null;
    target.lineZfbImage = null;
    target.lineZfbLayout = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    viewMBack.setOnClickListener(null);
    viewMBack = null;
    viewBt.setOnClickListener(null);
    viewBt = null;
    viewLineUpperLayout.setOnClickListener(null);
    viewLineUpperLayout = null;
    viewLineDownLayout.setOnClickListener(null);
    viewLineDownLayout = null;
    viewLineZfbLayout.setOnClickListener(null);
    viewLineZfbLayout = null;
  }
}
