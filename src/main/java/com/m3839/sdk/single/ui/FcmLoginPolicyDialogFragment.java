/*
 * Shows a dialog whose message comes from the "content" argument, with one button labelled to go
 * verify. The button hands off to the LoginPolicyHelper singleton's goVerify. parseArgs fills the
 * text and initView finds the views, and setContent needs both.
 */
package com.m3839.sdk.single.ui;

import android.view.View;
import android.widget.TextView;

import com.m3839.sdk.common.dialog.HykbBaseDialogFragment;
import com.m3839.sdk.single.R;
import com.m3839.sdk.single.LoginPolicyHelper;

public class FcmLoginPolicyDialogFragment extends HykbBaseDialogFragment {
    public TextView contentView;
    /**
     * Read from arguments in parseArgs and shown by setContent.
     */
    public String content;
    public TextView knowButton;

    @Override // com.m3839.sdk.common.dialog.HykbBaseDialogFragment
    public void parseArgs() {
        // Needs arguments set before this runs, or getArguments() returns null and this throws. A
        // missing "content" key yields null, which the TextView shows as empty text.
        this.content = getArguments().getString("content");
    }

    @Override // com.m3839.sdk.common.dialog.HykbBaseDialogFragment
    public String getLayoutName() {
        return "fcm_login_policy";
    }

    @Override // com.m3839.sdk.common.dialog.HykbBaseDialogFragment
    public void initView(View contentView) {
        // The this. prefix keeps the field apart from the parameter of the same name.
        this.contentView = contentView.findViewById(R.id.tv_content);
        this.knowButton = contentView.findViewById(R.id.tv_know);
    }

    @Override // com.m3839.sdk.common.dialog.HykbBaseDialogFragment
    public void setContent() {
        this.contentView.setText(this.content);
        this.knowButton.setText("去认证");
    }

    @Override // com.m3839.sdk.common.dialog.HykbBaseDialogFragment
    public void initListener() {
        this.knowButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                LoginPolicyHelper.InstanceHolder.instance.goVerify();
            }
        });
    }
}
