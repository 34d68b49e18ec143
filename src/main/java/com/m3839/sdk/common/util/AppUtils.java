package com.m3839.sdk.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Process;

public class AppUtils {
    /**
     * Shuts the app down: it finishes the activity, then kills each process that
     * getRunningAppProcesses lists. If the calling process is listed, no code runs after its own
     * kill.
     */
    public static void killAllProcess(Activity activity) {
        activity.finish();
        ActivityManager manager = activity.getSystemService(ActivityManager.class);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            Process.killProcess(process.pid);
        }
    }
}
