package com.wj.ps.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a number and rolls it to a target number. setNumber shows a value at once;
 * setTargetNumber then counts from the shown value to the target. Mode decides the direction the
 * digits slide while counting: UP slides them up, DOWN slides them down, DOWN_AND_UP slides down
 * and back up. setSpeed is the size of the change; larger changes count for longer, up to 2 s.
 */
public class AutoScrollTextView extends AppCompatTextView {

    public enum Mode {
        UP, DOWN, DOWN_AND_UP
    }

    private static final long MIN_DURATION = 300;
    private static final long MAX_DURATION = 2000;

    private Mode mode = Mode.UP;
    private int number;
    private int speed;
    private ValueAnimator animator;

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMode(Mode mode) {
        this.mode = mode == null ? Mode.UP : mode;
    }

    public void setSpeed(int speed) {
        this.speed = Math.abs(speed);
    }

    /** Shows number at once, stopping any roll in progress. */
    public void setNumber(int number) {
        cancel();
        this.number = number;
        setTranslationY(0);
        setText(String.valueOf(number));
    }

    /** Rolls from the shown number to target. */
    public void setTargetNumber(final int target) {
        cancel();
        final int start = number;
        if (start == target) {
            setTranslationY(0);
            setText(String.valueOf(target));
            return;
        }
        int steps = Math.max(Math.abs(target - start), speed);
        long duration = Math.min(MAX_DURATION, Math.max(MIN_DURATION, steps * 50L));
        final float shift = getTextSize() / 2;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                int value = Math.round(start + (target - start) * fraction);
                if (value != number) {
                    number = value;
                    setText(String.valueOf(value));
                }
                // Each new value enters from one side and settles in place.
                float phase = (fraction * Math.max(1, Math.abs(target - start))) % 1f;
                float offset = shift * (1f - phase);
                switch (mode) {
                    case DOWN:
                        setTranslationY(-offset);
                        break;
                    case DOWN_AND_UP:
                        setTranslationY(fraction < 0.5f ? -offset : offset);
                        break;
                    case UP:
                    default:
                        setTranslationY(offset);
                        break;
                }
                if (fraction >= 1f) {
                    setTranslationY(0);
                }
            }
        });
        animator.start();
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
