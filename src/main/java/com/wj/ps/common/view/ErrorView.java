/*
 * Shows an error message in an inflated layout and can pass taps on that layout to a listener the
 * caller supplies. Each constructor inflates R.layout.view_error into this frame and then binds
 * the child views through ButterKnife, which fills the annotated fields through the generated
 * binding class. The caller registers a listener first and then calls a show method, which makes
 * both the inner layout and this view visible.
 */
package com.wj.ps.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;

public class ErrorView extends FrameLayout {

    @BindView(R.id.layout_error)
    View mErrorLayout;

    @BindView(R.id.tv_error_tips)
    TextView mErrorTipsView;

    @BindView(R.id.btn_error_reload)
    Button mReloadBtn;

    @BindView(R.id.btn_error_check_network)
    Button mCheckBtn;

    /**
     * Stored until showErrorLayout(int) runs, so a listener set later does not reach a layout that
     * is already shown.
     */
    private View.OnClickListener onReloadBtnClickListener;

    public ErrorView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Binding has to follow inflation, because the view lookups search the children that inflate
     * just added.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_error, this);
        ButterKnife.bind(this);
    }

    public void setOnReloadBtnClickListener(View.OnClickListener listener) {
        this.onReloadBtnClickListener = listener;
    }

    /**
     * Unlike the resource overload, this one always sets the text, even when tips is null, and
     * never attaches the reload listener.
     */
    public void showErrorLayout(String tips) {
        mErrorTipsView.setText(tips);
        mErrorLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showErrorLayout(int tipsResId) {
        // An id of zero or below keeps whatever text was shown before.
        if (tipsResId > 0) {
            mErrorTipsView.setText(tipsResId);
        }
        mErrorLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // The listener goes on the whole error layout, not on the reload button; when none is
        // stored, a listener attached by an earlier call stays in place.
        if (onReloadBtnClickListener!=null) {
            mErrorLayout.setOnClickListener(onReloadBtnClickListener);
        }
    }

    /**
     * Hides the inner error layout but keeps this frame visible.
     */
    public void showCheckNetworkLayout() {
        mErrorLayout.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

	private void onCheckNetComplete(String errMsg) {
        if (!valueAnimator.isRunning()) {
            return;
        }
        showErrorLayout(errMsg);
        valueAnimator.end();
    }

    ValueAnimator valueAnimator;
    private long mAnimationTime;

    private void stopAnimation() {
        if (valueAnimator != null) {
            mAnimationTime = valueAnimator.getCurrentPlayTime();
            valueAnimator.cancel();
        }
    }

    private void playAnimation() {
        if (valueAnimator != null) {
            valueAnimator.start();
            valueAnimator.setCurrentPlayTime(mAnimationTime);
        }
    }

    public View getErrorLayout() {
        return mErrorLayout;
    }

    public TextView getErrorTipsView() {
        return mErrorTipsView;
    }

    public Button getReloadBtn() {
        return mReloadBtn;
    }

    public Button getCheckBtn() {
        return mCheckBtn;
    }

    public View.OnClickListener getOnReloadBtnClickListener() {
        return onReloadBtnClickListener;
    }
}
