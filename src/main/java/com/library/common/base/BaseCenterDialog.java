/*
 * Shows a subclass's view in a centred dialog whose window is sized as a share of the screen.
 * onCreate passes the arguments to parseBundle, and onCreateView builds the view and then runs
 * initView and initData. onStart applies the cancel flags, a clear background and the size from
 * the two rate methods. showDialog finds a host activity and shows the dialog there under its
 * class's simple name.
 */
package com.library.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import lifecycle.AppActivityManager;

/**
 * A dialog centred on the screen. Subclasses give the view (getRootView), read their arguments
 * (parseBundle), and set it up (initView, initData). Its size is a share of the screen:
 * setDialogWidthRate / setDialogHeightRate return a fraction (0.9f), or -1f for the whole screen
 * (MATCH_PARENT) or -2f for the content's size (WRAP_CONTENT).
 */
public abstract class BaseCenterDialog extends DialogFragment {
    /** Whether back closes the dialog. */
    public boolean dialogCancelable = true;
    /**
     * Whether a tap outside the window closes the dialog. Both flags are applied in onStart, so a
     * change made while the dialog is shown takes effect at its next start.
     */
    public boolean dialogCanceledOnTouchOutside = true;

    public void setDialogCancelable(boolean cancelable) {
        dialogCancelable = cancelable;
    }

    public void setDialogCanceledOnTouchOutside(boolean canceled) {
        dialogCanceledOnTouchOutside = canceled;
    }

    protected abstract View getRootView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void parseBundle(Bundle bundle);

    protected float setDialogWidthRate() {
        return 0.8f;
    }

    protected float setDialogHeightRate() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when no Bundle was set, so parseBundle must accept null.
        parseBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title bar is dropped before the content view is set, because requestWindowFeature
        // must come first.
        if (dialog != null) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = getRootView(inflater, container);
        initView(root);
        initData();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        setCancelable(dialogCancelable);
        dialog.setCanceledOnTouchOutside(dialogCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        window.setLayout(size(setDialogWidthRate(), screenWidth), size(setDialogHeightRate(), screenHeight));
    }

    private static int size(float rate, int screen) {
        // Negative rates pass through as the layout constants: -1f gives MATCH_PARENT (-1) and -2f
        // gives WRAP_CONTENT (-2). Other rates scale the screen, so 0.8f on a 1080 px wide screen
        // gives 864 px.
        return rate < 0 ? (int) rate : (int) (rate * screen);
    }

    /** Shows this dialog with [args] on [context]'s activity, or on the top activity. */
    public void showDialog(Context context, Bundle args) {
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity == null && AppActivityManager.getInstance().getTopActivity() instanceof FragmentActivity) {
            activity = (FragmentActivity) AppActivityManager.getInstance().getTopActivity();
        }
        // Nothing is shown without a live activity, and isAdded stops a second show of the same
        // instance.
        if (activity == null || activity.isFinishing() || isAdded()) return;
        if (args != null) setArguments(args);
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    public void dismissDialog() {
        // State loss is allowed so the dialog can close even after the activity has saved its
        // state.
        if (isAdded()) dismissAllowingStateLoss();
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
