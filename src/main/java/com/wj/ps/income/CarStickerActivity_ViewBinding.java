package com.wj.ps.income;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

/**
 * Binds CarStickerActivity's views and sends the clicks of the pictures, their delete marks, the
 * plate prefix, commit, back and the history entry to onViewClicked.
 */
public class CarStickerActivity_ViewBinding implements Unbinder {
  private CarStickerActivity target;
  private View view_mRight_Enter;
  private View view_cardStickImage;
  private View view_lf_Image1;
  private View view_lf_Image2;
  private View view_lf_Image3;
  private View view_commit;
  private View view_Image1_delite;
  private View view_Image2_delite;
  private View view_Image3_delite;
  private View view_mBack;

  public CarStickerActivity_ViewBinding(CarStickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarStickerActivity_ViewBinding(final CarStickerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRight_Enter, "field 'RightEnter' and method 'onViewClicked'");
    target.RightEnter = Utils.castView(view, R.id.mRight_Enter, "field 'RightEnter'", TextView.class);
    view_mRight_Enter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardStickText = Utils.findRequiredViewAsType(source, R.id.cardStickText, "field 'cardStickText'", TextView.class);
    target.cardStickEdit = Utils.findRequiredViewAsType(source, R.id.cardStickEdit, "field 'cardStickEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cardStickImage, "field 'cardStickImage' and method 'onViewClicked'");
    target.cardStickImage = Utils.castView(view, R.id.cardStickImage, "field 'cardStickImage'", ImageView.class);
    view_cardStickImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lf_Image1, "field 'lfImage1' and method 'onViewClicked'");
    target.lfImage1 = Utils.castView(view, R.id.lf_Image1, "field 'lfImage1'", ImageView.class);
    view_lf_Image1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lf_Image2, "field 'lfImage2' and method 'onViewClicked'");
    target.lfImage2 = Utils.castView(view, R.id.lf_Image2, "field 'lfImage2'", ImageView.class);
    view_lf_Image2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lf_Image3, "field 'lfImage3' and method 'onViewClicked'");
    target.lfImage3 = Utils.castView(view, R.id.lf_Image3, "field 'lfImage3'", ImageView.class);
    view_lf_Image3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Image1_delite, "field 'Image1Delite' and method 'onViewClicked'");
    target.Image1Delite = Utils.castView(view, R.id.Image1_delite, "field 'Image1Delite'", ImageView.class);
    view_Image1_delite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Image2_delite, "field 'Image2Delite' and method 'onViewClicked'");
    target.Image2Delite = Utils.castView(view, R.id.Image2_delite, "field 'Image2Delite'", ImageView.class);
    view_Image2_delite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Image3_delite, "field 'Image3Delite' and method 'onViewClicked'");
    target.Image3Delite = Utils.castView(view, R.id.Image3_delite, "field 'Image3Delite'", ImageView.class);
    view_Image3_delite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBack, "field 'Back' and method 'onViewClicked'");
    target.Back = Utils.castView(view, R.id.mBack, "field 'Back'", LinearLayout.class);
    view_mBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarStickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.RightEnter = null;
    target.cardStickText = null;
    target.cardStickEdit = null;
    target.cardStickImage = null;
    target.lfImage1 = null;
    target.lfImage2 = null;
    target.lfImage3 = null;
    target.content = null;
    target.commit = null;
    target.Image1Delite = null;
    target.Image2Delite = null;
    target.Image3Delite = null;
    target.Back = null;

    view_mRight_Enter.setOnClickListener(null);
    view_mRight_Enter = null;
    view_cardStickImage.setOnClickListener(null);
    view_cardStickImage = null;
    view_lf_Image1.setOnClickListener(null);
    view_lf_Image1 = null;
    view_lf_Image2.setOnClickListener(null);
    view_lf_Image2 = null;
    view_lf_Image3.setOnClickListener(null);
    view_lf_Image3 = null;
    view_commit.setOnClickListener(null);
    view_commit = null;
    view_Image1_delite.setOnClickListener(null);
    view_Image1_delite = null;
    view_Image2_delite.setOnClickListener(null);
    view_Image2_delite = null;
    view_Image3_delite.setOnClickListener(null);
    view_Image3_delite = null;
    view_mBack.setOnClickListener(null);
    view_mBack = null;
  }
}
