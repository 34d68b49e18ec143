/*
 * Base class for non-cancelable dialog fragments whose layout is found by name at runtime.
 * onCreateView inflates that layout, then calls four subclass hooks in a fixed order: parseArgs,
 * initView, setContent and initListener. Values read in parseArgs are therefore ready before any
 * view is filled.
 */
package com.m3839.sdk.common.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class HykbBaseDialogFragment extends DialogFragment {
    public abstract String getLayoutName();

    public abstract void parseArgs();

    public abstract void initView(View contentView);

    public abstract void setContent();

    public abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Play cannot go on past these dialogs: back and outside touches must not close them.
        setCancelable(false);
        // getIdentifier returns 0 when no layout of that name exists in the app package, and
        // inflating 0 throws.
        View view = inflater.inflate(getResources().getIdentifier(getLayoutName(), "layout", getActivity().getPackageName()), container, false);
        parseArgs();
        initView(view);
        setContent();
        initListener();
        return view;
    }
}
