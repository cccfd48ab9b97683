/*
 * Binds SignActivity's views by resource ID into its fields and wires six clickable views to its
 * onClick method. Views that are only clicked, with no field of their own, are found and given a
 * listener; each clicked view is also kept in a ...Ref field. unbind nulls all 37 view fields,
 * then detaches the six listeners through those references, so the binding must not be unbound
 * twice.
 */
package com.wj.ps.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.view.SListView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * References to the clickable views, kept only so that unbind can remove their listeners,
   * including those with no field on the activity.
   */
  private View whyViewRef;
  private View mDOrderFormRef;
  private View mCommitCodeRef;
  private View receiptViewRef;
  private View btnSubmitRef;
  private View mZSMARef;

  public SignActivity_ViewBinding(SignActivity target) {
    // The decor view is the lookup root, so IDs resolve across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SListView.class);
    target.listViewE = Utils.findRequiredViewAsType(source, R.id.listViewE, "field 'listViewE'", SListView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Scratch variable reused for each clickable view before it is cast or stored.
    View view;
    // The raw view is fetched first because it is needed for the listener, and castView then
    // checks its type for the field.
    view = Utils.findRequiredView(source, R.id.whyView, "field 'whyView' and method 'onClick'");
    target.whyView = Utils.castView(view, R.id.whyView, "field 'whyView'", LinearLayout.class);
    whyViewRef = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread pass, so a fast double tap counts as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick and pass it the clicked view.
        target.onClick(p0);
      }
    });
    // Plain View fields need no cast, so findRequiredView is enough.
    target.viewV = Utils.findRequiredView(source, R.id.viewV, "field 'viewV'");
    target.viewE = Utils.findRequiredView(source, R.id.viewE, "field 'viewE'");
    target.viewS = Utils.findRequiredView(source, R.id.viewS, "field 'viewS'");
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    target.image_num = Utils.findRequiredViewAsType(source, R.id.image_num, "field 'image_num'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", EditText.class);
    target.errorLi = Utils.findRequiredViewAsType(source, R.id.errorLi, "field 'errorLi'", LinearLayout.class);
    target.recLi = Utils.findRequiredViewAsType(source, R.id.recLi, "field 'recLi'", LinearLayout.class);
    target.markView = Utils.findRequiredViewAsType(source, R.id.markView, "field 'markView'", LinearLayout.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.rMTime = Utils.findRequiredViewAsType(source, R.id.r_mTime, "field 'rMTime'", TextView.class);
    target.rRMB = Utils.findRequiredViewAsType(source, R.id.r_RMB, "field 'rRMB'", TextView.class);
    target.rLlayout = Utils.findRequiredViewAsType(source, R.id.r_llayout, "field 'rLlayout'", LinearLayout.class);
    target.mTextCon = Utils.findRequiredViewAsType(source, R.id.mTextCon, "field 'mTextCon'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.abnormalSign = Utils.findRequiredViewAsType(source, R.id.abnormalSign, "field 'abnormalSign'", LinearLayout.class);
    target.mNormalRecyclerView = Utils.findRequiredViewAsType(source, R.id.mNormalRecyclerView, "field 'mNormalRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mBWRecyclerView = Utils.findRequiredViewAsType(source, R.id.mBWRecyclerView, "field 'mBWRecyclerView'", RecyclerView.class);
    target.BWlayout = Utils.findRequiredViewAsType(source, R.id.BWlayout, "field 'BWlayout'", LinearLayout.class);
    target.mQtzp = Utils.findRequiredViewAsType(source, R.id.mQtzp, "field 'mQtzp'", TextView.class);
    target.mPrompt = Utils.findRequiredViewAsType(source, R.id.mPrompt, "field 'mPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDOrderForm, "field 'mDOrderForm' and method 'onClick'");
    target.mDOrderForm = Utils.castView(view, R.id.mDOrderForm, "field 'mDOrderForm'", Button.class);
    mDOrderFormRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShouldUploaded = Utils.findRequiredViewAsType(source, R.id.mShouldUploaded, "field 'mShouldUploaded'", TextView.class);
    target.mUploaded = Utils.findRequiredViewAsType(source, R.id.mUploaded, "field 'mUploaded'", TextView.class);
    target.mNotUploaded = Utils.findRequiredViewAsType(source, R.id.mNotUploaded, "field 'mNotUploaded'", TextView.class);
    target.mSCHDText = Utils.findRequiredViewAsType(source, R.id.mSCHDText, "field 'mSCHDText'", TextView.class);
    target.mBRecyclerView = Utils.findRequiredViewAsType(source, R.id.mBRecyclerView, "field 'mBRecyclerView'", RecyclerView.class);
    target.mBLayout = Utils.findRequiredViewAsType(source, R.id.mBLayout, "field 'mBLayout'", LinearLayout.class);
    target.OCRLayout = Utils.findRequiredViewAsType(source, R.id.OCRLayout, "field 'OCRLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mCommitCode, "field 'mCommitCode' and method 'onClick'");
    target.mCommitCode = Utils.castView(view, R.id.mCommitCode, "field 'mCommitCode'", Button.class);
    mCommitCodeRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    // receiptView, btn_submit and mZSMA are bound only for clicks and are held only in their Ref
    // fields.
    view = Utils.findRequiredView(source, R.id.receiptView, "method 'onClick'");
    receiptViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mZSMA, "method 'onClick'");
    mZSMARef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.listViewE = null;
    target.tvType = null;
    target.whyView = null;
    target.viewV = null;
    target.viewE = null;
    target.viewS = null;
    target.tvWhy = null;
    target.image_num = null;
    target.tv_mark = null;
    target.errorLi = null;
    target.recLi = null;
    target.markView = null;
    target.mType = null;
    target.rMTime = null;
    target.rRMB = null;
    target.rLlayout = null;
    target.mTextCon = null;
    target.mNumber = null;
    target.mRecyclerView = null;
    target.abnormalSign = null;
    target.mNormalRecyclerView = null;
    target.mLinearLayout = null;
    target.mBWRecyclerView = null;
    target.BWlayout = null;
    target.mQtzp = null;
    target.mPrompt = null;
    target.mDOrderForm = null;
    target.mShouldUploaded = null;
    target.mUploaded = null;
    target.mNotUploaded = null;
    target.mSCHDText = null;
    target.mBRecyclerView = null;
    target.mBLayout = null;
    target.OCRLayout = null;
    target.mCommitCode = null;
    target.mView = null;

    // Removing the listeners drops their captured reference to the activity, in case the views
    // outlive this binding.
    whyViewRef.setOnClickListener(null);
    whyViewRef = null;
    mDOrderFormRef.setOnClickListener(null);
    mDOrderFormRef = null;
    mCommitCodeRef.setOnClickListener(null);
    mCommitCodeRef = null;
    receiptViewRef.setOnClickListener(null);
    receiptViewRef = null;
    btnSubmitRef.setOnClickListener(null);
    btnSubmitRef = null;
    mZSMARef.setOnClickListener(null);
    mZSMARef = null;
  }
}
