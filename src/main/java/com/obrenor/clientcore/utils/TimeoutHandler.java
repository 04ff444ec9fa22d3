/*
 * Runs a task once on the main thread after a delay, scheduled at construction; cancel removes it
 * if it has not run yet.
 */
package com.obrenor.clientcore.utils;

import android.os.Handler;
import android.os.Looper;

public class TimeoutHandler extends Handler {

    private Runnable runnable;
    public TimeoutHandler(long delay, Runnable runnable){
        super(Looper.getMainLooper());

        this.runnable = runnable;
        this.postDelayed(runnable, delay);
    }

    public void cancel(){
        this.removeCallbacks(runnable);
        runnable = null;
    }
}
