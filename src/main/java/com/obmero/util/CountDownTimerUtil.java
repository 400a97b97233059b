package com.obmero.util;

import android.os.CountDownTimer;

/**
 * A main-thread countdown; cancel() may be called from onTick and stops further ticks.
 */
public abstract class CountDownTimerUtil extends CountDownTimer {

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
