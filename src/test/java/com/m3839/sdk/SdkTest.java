/*
 * Robolectric tests for the SDK's dialogs and its user check. They show dialogs on an activity,
 * run queued main-thread work with the shadow looper, and assert on texts, back-press handling,
 * started intents and the path that ends the game. The user-check test points
 * UserCheckPresenterImpl at a local UserCheckServer, where a newer login invalidates the older
 * token. Static state such as the HeartbeatManager singleton, checkUrl and verifyUrl carries over
 * between tests.
 */
package com.m3839.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.m3839.sdk.anti.*;
import com.m3839.sdk.single.*;
import com.m3839.sdk.single.ui.ConfigErrorDialogFragment;
import com.m3839.sdk.user.UserManager;
import com.m3839.sdk.user.listener.UserListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import server.UserCheckServer;

@RunWith(RobolectricTestRunner.class)
public class SdkTest implements UserListener {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * Callbacks append to this string, so the final "error exit" assertion checks both which
     * callbacks came and their order.
     */
    private String heard = "";

    @Override
    public void onUserStatusError() {
        heard += "error ";
    }

    @Override
    public void onGameExit() {
        heard += "exit";
    }

    private TextView view(String tag, int id) {
        // Idling first commits the pending show transaction; before that, findFragmentByTag
        // returns null.
        looper.idle();
        return activity.getFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }

    // Runs the beats due within the minutes given; false if no answer came.
    private boolean answeredAfter(int minutes) throws InterruptedException {
        looper.idleFor(Duration.ofMinutes(minutes));
        // The check runs on a real thread, so wall-clock waiting is needed: up to 500 polls of 10
        // ms (5 seconds) until the answer it posts makes the looper non-idle.
        for (int i = 0; i < 500 && looper.isIdle(); i++) {
            Thread.sleep(10);
        }
        boolean answered = !looper.isIdle();
        // Runs the posted answer, so its view callbacks have happened before the method returns.
        looper.idle();
        return answered;
    }

    @Test
    public void configErrorDialogExitsTheGame() {
        ConfigErrorDialogFragment dialog = new ConfigErrorDialogFragment();
        dialog.show(activity.getFragmentManager(), "error");
        assertEquals("接入提示", view("error", R.id.tv_tip_title).getText());
        assertTrue(view("error", R.id.tv_tip_content).getText().toString().startsWith("防沉迷sdk"));
        assertEquals("退出游戏", view("error", R.id.dlg_btn_negative).getText());
        // A back press must not close the dialog, because the base class makes it non-cancelable.
        dialog.getDialog().onBackPressed();
        assertTrue(dialog.getDialog().isShowing());
        // The exit button must remove the dialog and finish the activity.
        view("error", R.id.dlg_btn_negative).performClick();
        looper.idle();
        assertFalse(dialog.isAdded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginPolicyDialogOpensVerification() {
        String tag = "LoginPolicy";
        LoginPolicyHelper.verifyUrl = "http://127.0.0.1/verify";
        LoginPolicyHelper.InstanceHolder.instance.showLoginPolicy(activity, "请认证");
        assertEquals("请认证", view(tag, R.id.tv_content).getText());
        assertEquals("去认证", view(tag, R.id.tv_know).getText());
        // The click is expected to reach goVerify, which starts a VIEW intent for verifyUrl, while
        // the dialog stays shown.
        view(tag, R.id.tv_know).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(LoginPolicyHelper.verifyUrl, intent.getDataString());
        assertTrue(view(tag, R.id.tv_know).isShown());
    }

    @Test
    public void aLoginOnAnotherDeviceEndsTheGame() throws Exception {
        // Starting and then releasing must leave the heartbeat stopped before the real run begins.
        UserManager.getInstance().start(activity);
        UserManager.getInstance().release();
        assertFalse(HeartbeatManager.getInstance().running);
        UserCheckPresenterImpl.checkUrl = UserCheckServer.start() + "?token=" + UserCheckServer.login();
        UserManager.getInstance().start(activity, this);
        // startBeat posts the first beat immediately, so the first check is answered with no time
        // advanced; the token is current, so no tip dialog appears.
        assertTrue(answeredAfter(0));
        assertNull(activity.getFragmentManager().findFragmentByTag("TipDialog"));
        // A new login replaces the server's token, so the next check's query no longer matches and
        // the body is "false".
        UserCheckServer.login();
        // One minute later the next beat runs that check; the user is then invalid, and the beat
        // must stop and the tip dialog appear.
        assertTrue(answeredAfter(1));
        assertFalse(HeartbeatManager.getInstance().running);
        assertEquals("提示", view("TipDialog", R.id.tv_tip_title).getText());
        assertEquals("账号已在新设备登录，点击确定退出游戏", view("TipDialog", R.id.tv_tip_content).getText());
        assertEquals("确定", view("TipDialog", R.id.dlg_btn_negative).getText());
        // Confirming must finish the activity after the listener has heard the error and then the
        // exit.
        view("TipDialog", R.id.dlg_btn_negative).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("error exit", heard);
    }
}
