/*
 * Singleton that ties the heartbeat to a user-validity check. Its constructor registers it as the
 * HeartbeatManager's result listener, start stores the Activity (and optionally a UserListener)
 * and starts the beat, and each onBeat sends a PresenterTask through the presenter's dispatcher.
 * When the presenter reports an invalid user, onCheckUserResult halts the heartbeat, notifies the
 * listener and shows a tip dialog on the stored Activity. That dialog's confirm button reports
 * game exit and kills all processes.
 */
package com.m3839.sdk.user;

import android.app.Activity;
import android.view.View;

import com.m3839.sdk.anti.HeartbeatManager;
import com.m3839.sdk.anti.PresenterTask;
import com.m3839.sdk.anti.UserCheckPresenterImpl;
import com.m3839.sdk.anti.UserCheckPresenter;
import com.m3839.sdk.anti.UserCheckView;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.user.listener.UserListener;

public class UserManager implements UserCheckView, HeartbeatManager.ResultListener {
    private Activity activity;
    private TipDialog tipDialog;

    public static class InstanceHolder {
        /**
         * Built on first access to the holder class, and the JVM runs that initialisation once, so
         * there is one instance.
         */
        public static final UserManager instance = new UserManager();
    }

    public UserListener listener;
    /**
     * Field initialisers run before the constructor body, so the presenter exists before this
     * object is registered for beats.
     */
    private UserCheckPresenter presenter = new UserCheckPresenterImpl(this);

    public static UserManager getInstance() {
        return UserManager.InstanceHolder.instance;
    }

    private UserManager() {
        HeartbeatManager.getInstance().setResultListener(this);
    }

    public void start(Activity activity) {
        this.activity = activity;
        HeartbeatManager.ManagerHolder.instance.startBeat();
    }

    /**
     * The listener is set before the beat starts. Calling start(activity) alone keeps whatever
     * listener was set earlier.
     */
    public void start(Activity activity, UserListener listener) {
        this.listener = listener;
        start(activity);
    }

    /**
     * Only stops the beat; the Activity, listener and dialog stay referenced.
     */
    public void release() {
        HeartbeatManager.ManagerHolder.instance.stopBeat();
    }

    @Override // com.m3839.sdk.anti.UserCheckView
    public void showNetworkBadDialog() {
    }

    @Override // com.m3839.sdk.anti.HeartbeatManager.ResultListener
    public void onBeat() {
        // The cast holds because the private field is only ever assigned a UserCheckPresenterImpl.
        UserCheckPresenterImpl presenter = (UserCheckPresenterImpl) this.presenter;
        try {
            presenter.dispatcher.dispatch(new PresenterTask(presenter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.m3839.sdk.anti.UserCheckView
    public void onCheckUserResult(boolean valid) {
        // A valid result does nothing, so the beat keeps running.
        if (!valid) {
            // Stop the heartbeat: clear the state flags and cancel the pending beat
            HeartbeatManager manager = HeartbeatManager.ManagerHolder.instance;
            manager.running = false;
            manager.stopped = true;
            manager.handler.removeCallbacks(manager.beatRunnable);
            if (listener != null) {
                listener.onUserStatusError();
            }
            showUserExceptionDialog();
        }
    }

    @Override // com.m3839.sdk.anti.UserCheckView
    public void onCheckUserFailed(int code, String message) {
    }

    private void showUserExceptionDialog() {
        // The dialog is built once and reused. Later invalid results only re-show it when it is
        // not visible, so it never stacks.
        if (tipDialog == null) {
            this.tipDialog = new TipDialog();
            this.tipDialog.setTitle("提示").setContent("账号已在新设备登录，点击确定退出游戏").setConfirm("确定").setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onGameExit();
                    }
                    AppUtils.killAllProcess(UserManager.this.activity);
                }
            }).show(this.activity);
        } else if (!tipDialog.isVisible()) {
            this.tipDialog.show(this.activity);
        }
    }

    @Override
    public boolean isFinishing() {
        // Always reports not finishing.
        return false;
    }
}
