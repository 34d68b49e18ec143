/*
 * A one-button tip dialog. Callers set the title, text, button label and click listener through
 * chained setters, then call show, which adds the fragment under the tag "TipDialog". initView
 * copies the stored fields into the layout; the other hooks do nothing. Because the setters only
 * write fields, they must run before the view is created.
 */
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.m3839.sdk.single.R;

public class TipDialog extends HykbBaseDialogFragment {
    private String title;
    private String content;
    private String confirm;
    private View.OnClickListener onConfirmClickListener;

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * This overloads the base hook setContent(), which is the method onCreateView calls; the
     * no-argument version below is empty.
     */
    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public TipDialog setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public void show(Activity activity) {
        // Tests find the dialog under this tag with findFragmentByTag.
        show(activity.getFragmentManager(), "TipDialog");
    }

    @Override
    public String getLayoutName() {
        // Reuses the layout that provides the tv_tip_title, tv_tip_content and dlg_btn_negative
        // views filled below.
        return "fcm_config_error_dialog";
    }

    @Override
    public void parseArgs() {
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_tip_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_tip_content)).setText(content);
        TextView confirmButton = contentView.findViewById(R.id.dlg_btn_negative);
        confirmButton.setText(confirm);
        // A click only calls this listener; nothing here dismisses the dialog, and the base class
        // makes it non-cancelable, so the listener must close or leave it.
        confirmButton.setOnClickListener(onConfirmClickListener);
    }

    @Override
    public void setContent() {
    }

    @Override
    public void initListener() {
    }
}
