/*
 * Receives user-check outcomes; isFinishing lets the checker skip posting to a closing screen.
 */
package com.m3839.sdk.anti;

public interface UserCheckView {
    void showNetworkBadDialog();

    void onCheckUserResult(boolean valid);

    void onCheckUserFailed(int code, String message);

    boolean isFinishing();
}
