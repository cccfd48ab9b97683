package com.wj.ps.customview;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Frame-by-frame animation: sets the frames as the view's background one after another, each
 * shown for the given delay, once or repeating. Starts as soon as it is made.
 */
public class FrameAnimation {

    private final ImageView mImageView;
    private final int[] mFrameRess;
    private final int mDuration;
    private final boolean mIsRepeat;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AnimationListener mAnimationListener;
    private int mFrame;
    private boolean mReleased;

    public FrameAnimation(ImageView iv, int[] frameRes, int duration, boolean isRepeat) {
        this.mImageView = iv;
        this.mFrameRess = frameRes;
        this.mDuration = duration;
        this.mIsRepeat = isRepeat;
        mHandler.post(this::next);
    }

    public void setAnimationListener(AnimationListener listener) {
        this.mAnimationListener = listener;
    }

    private void next() {
        if (mReleased) {
            return;
        }
        if (mFrame == 0 && mAnimationListener != null) {
            mAnimationListener.onAnimationStart();
        }
        mImageView.setBackgroundResource(mFrameRess[mFrame]);
        mFrame++;
        if (mFrame == mFrameRess.length) {
            if (!mIsRepeat) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
                return;
            }
            mFrame = 0;
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationRepeat();
            }
        }
        mHandler.postDelayed(this::next, mDuration);
    }

    /**
     * Stops the animation; it does not start again.
     */
    public void release() {
        mReleased = true;
        mHandler.removeCallbacksAndMessages(null);
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationPause();
        }
    }

    public interface AnimationListener {

        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();

        void onAnimationPause();
    }
}
