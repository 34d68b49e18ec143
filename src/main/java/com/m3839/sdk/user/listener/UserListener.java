/*
 * Callbacks a game passes in to hear of a user-status error and of the game exiting.
 */
package com.m3839.sdk.user.listener;

public interface UserListener {
    void onUserStatusError();

    void onGameExit();
}
