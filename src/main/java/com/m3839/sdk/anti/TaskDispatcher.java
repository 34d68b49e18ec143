/*
 * Decouples the submitting of a task from the thread that runs it.
 */
package com.m3839.sdk.anti;

public interface TaskDispatcher {
    void dispatch(Runnable task);
}
