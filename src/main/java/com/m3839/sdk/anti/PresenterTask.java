/*
 * Wraps a UserCheckPresenter's checkUser as a Runnable so it can be handed to a TaskDispatcher.
 */
package com.m3839.sdk.anti;

public class PresenterTask implements Runnable {
    private final UserCheckPresenter presenter;

    public PresenterTask(UserCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.checkUser();
    }
}
