/*
 * Forwards a CountDownTimer to one listener: each tick calls OnClick(false), and the end of the
 * countdown calls OnClick(true).
 */
package com.wj.ps.utils;

import android.os.CountDownTimer;

public class TimeCount extends CountDownTimer {
    public TimeCountInterface mTimeCountInterface;
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The listener is called without a null check, so setTimeCountInterface must run before
        // start().
        mTimeCountInterface.OnClick(false);
    }

    @Override
    public void onFinish() {
        mTimeCountInterface.OnClick(true);
    }

    public void setTimeCountInterface(TimeCountInterface timeCountInterface){
        this.mTimeCountInterface=timeCountInterface;
    }

    public interface TimeCountInterface{
        void OnClick(boolean isClose);
    }
}
