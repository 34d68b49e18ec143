/*
 * Repeats a callback on the main thread once a minute. startBeat posts beatRunnable to a
 * main-looper Handler, which calls the listener at once and then reposts itself every 60 seconds
 * until stopBeat removes it. A listener must be set before startBeat, since run calls it without a
 * null check.
 */
package com.m3839.sdk.anti;

import android.os.Handler;
import android.os.Looper;

public class HeartbeatManager {
    /**
     * Guards startBeat; without it a second call would post the runnable again and start a second
     * chain of beats.
     */
    public boolean running;
    public boolean stopped;
    public Handler handler = new Handler(Looper.getMainLooper());
    private ResultListener listener;

    public interface ResultListener {
        void onBeat();
    }

    public static class ManagerHolder {
        public static final HeartbeatManager instance = new HeartbeatManager();
    }

    public static HeartbeatManager getInstance() {
        return ManagerHolder.instance;
    }

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    public Runnable beatRunnable = new Runnable() {
        @Override
        public void run() {
            listener.onBeat();
            // Checked after onBeat so that a listener calling stopBeat during its beat still ends
            // the chain; removeCallbacks alone would not, because this run is executing rather
            // than pending.
            if (!stopped) {
                handler.postDelayed(this, 60 * 1000);
            }
        }
    };

    public void startBeat() {
        if (running) {
            return;
        }
        running = true;
        stopped = false;
        handler.post(beatRunnable);
    }

    public void stopBeat() {
        running = false;
        stopped = true;
        handler.removeCallbacks(beatRunnable);
    }
}
