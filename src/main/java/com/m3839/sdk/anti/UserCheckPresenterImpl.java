/*
 * Checks the user over HTTP. checkUser makes a blocking GET to the static checkUrl, which must be
 * set first, maps the outcome to one UserCheckView callback, and posts that callback to the main
 * looper so the view is touched on the UI thread.
 */
package com.m3839.sdk.anti;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class UserCheckPresenterImpl implements UserCheckPresenter {
    // Such as http://host/check?token=T
    public static String checkUrl;
    public TaskDispatcher dispatcher = new TaskDispatcherImpl();
    private final UserCheckView view;

    public UserCheckPresenterImpl(UserCheckView view) {
        this.view = view;
    }

    @Override
    public void checkUser() {
        Runnable answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(checkUrl).openConnection();
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();
            if (code == HttpURLConnection.HTTP_OK) {
                // The user is valid only when the body's first whitespace-separated token is
                // exactly "true"; "false" or an empty body gives false.
                boolean valid = new Scanner(connection.getInputStream()).hasNext("true");
                answer = () -> view.onCheckUserResult(valid);
            } else {
                answer = () -> view.onCheckUserFailed(code, message);
            }
        } catch (IOException e) {
            // Connection failures end here, as does a malformed checkUrl, because
            // MalformedURLException is an IOException.
            answer = view::showNetworkBadDialog;
        }
        if (!view.isFinishing()) {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }
}
