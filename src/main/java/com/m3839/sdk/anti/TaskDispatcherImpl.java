package com.m3839.sdk.anti;

// Network access is not allowed on the main thread.
public class TaskDispatcherImpl implements TaskDispatcher {
    @Override
    public void dispatch(Runnable task) {
        new Thread(task).start();
    }
}
