/*
 * Shows a fixed dialog saying the anti-addiction SDK integration is abnormal because the platform
 * service was not enabled; its only button closes the dialog and kills all of the app's processes.
 */
package com.m3839.sdk.single.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.m3839.sdk.common.dialog.HykbBaseDialogFragment;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.single.R;

public class ConfigErrorDialogFragment extends HykbBaseDialogFragment {
    public TextView titleView;
    public TextView contentView;
    public Button negativeButton;

    @Override
    public String getLayoutName() {
        return "fcm_config_error_dialog";
    }

    @Override
    public void parseArgs() {

    }

    @Override
    public void initView(View contentView) {
        titleView = contentView.findViewById(R.id.tv_tip_title);
        // The parameter shadows the field of the same name, so this. is needed to store the found
        // TextView in the field rather than reassign the parameter.
        this.contentView = contentView.findViewById(R.id.tv_tip_content);
        negativeButton = contentView.findViewById(R.id.dlg_btn_negative);
    }

    @Override
    public void setContent() {
        // Uses the views found in initView, so it throws a NullPointerException if run before
        // initView.
        titleView.setText("接入提示");
        contentView.setText("防沉迷sdk接入流程有异常（未在开发者平台申请开通平台防沉迷服务），请检查确认。");
        negativeButton.setText("退出游戏");
    }

    @Override
    public void initListener() {
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then kills every process of the host Activity.
                dismiss();
                AppUtils.killAllProcess(getActivity());
            }
        });
    }
}
