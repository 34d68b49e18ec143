/*
 * Shows the login policy dialog with the given text, passed in its arguments under "content", and
 * goVerify opens verifyUrl through an ACTION_VIEW intent. showLoginPolicy stores the activity, so
 * goVerify works only after it has been called, and only once verifyUrl is set. A single shared
 * instance lives in InstanceHolder.
 */
package com.m3839.sdk.single;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.m3839.sdk.single.ui.FcmLoginPolicyDialogFragment;

public class LoginPolicyHelper {
    public static String verifyUrl;
    private Activity activity;

    public static class InstanceHolder {
        public static final LoginPolicyHelper instance = new LoginPolicyHelper();
    }

    public void showLoginPolicy(Activity activity, String content) {
        this.activity = activity;
        Bundle args = new Bundle();
        args.putString("content", content);
        FcmLoginPolicyDialogFragment dialog = new FcmLoginPolicyDialogFragment();
        dialog.setArguments(args);
        dialog.show(activity.getFragmentManager(), "LoginPolicy");
    }

    public void goVerify() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(verifyUrl)));
    }
}
