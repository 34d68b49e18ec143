/*
 * Declares the single call that starts a user check.
 */
package com.m3839.sdk.anti;

public interface UserCheckPresenter {
    void checkUser();
}
