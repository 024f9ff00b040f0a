/*
 * Gives fragments the same hooks as QuickActivity: layout inflation by ID, ButterKnife binding for
 * the life of the view, and initPUserInfo then initViewsAndEvents on each new view. The binding
 * lives from onViewCreated to onDestroyView. The lazyInit flag belongs to the fragment instance,
 * so a recreated view on the same instance binds again and repeats initViewsAndEvents, but not
 * lazyInit.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates {@link #getContentViewLayoutID}, binds its views, calls
 * {@link #initViewsAndEvents}, and calls {@link #lazyInit} once, the first time the fragment is
 * resumed (in a pager: the first time its page is the current one). It is registered with
 * EventBus from onCreate to onDestroy when {@link #isUseEventBus}.
 */
public abstract class QuickFragment extends Fragment {

    /**
     * Set in onAttach; toast and the dialog use it as their context.
     */
    protected Activity mActivity;

    private Unbinder unbinder;
    /**
     * Saved state from the latest onViewCreated, kept only to pass to lazyInit on the first
     * resume.
     */
    private Bundle savedState;
    /**
     * Not saved in the instance state, so a new instance made by the system runs lazyInit again.
     */
    private boolean lazyInitDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        // With a layout ID of 0, Fragment's own method is used, which may give no view; with no
        // view, onViewCreated is not called and nothing is bound.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds after the view exists; onDestroyView unbinds, so bound fields do not outlive the
        // view.
        unbinder = ButterKnife.bind(this, view);
        savedState = savedInstanceState;
        initPUserInfo();
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes skip lazyInit, including returns from another screen or from another page.
        if (!lazyInitDone) {
            lazyInitDone = true;
            lazyInit(getView(), savedState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters whenever registered, matching the registration made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    /** Runs once, on the first resume. */
    public abstract void lazyInit(View view, Bundle savedInstanceState);

    protected void initPUserInfo() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    public void toast(String msg) {
        ToastUtils.show(mActivity, msg);
    }

    /** Same dialog as {@link QuickActivity#showTwoBtnDialog}. */
    public void showTwoBtnDialog(String title, String content, String leftText, String rightText,
                                 int titleColor, int contentColor, int titleSize, int contentSize,
                                 int leftColor, int rightColor, boolean showTitle,
                                 QuickActivity.IDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        Dialog dialog = QuickActivity.createDialog(mActivity, title, content, titleColor, contentColor,
                titleSize, contentSize, showTitle, true);
        TextView left = dialog.findViewById(R.id.base_dialog_left);
        TextView right = dialog.findViewById(R.id.base_dialog_right);
        left.setText(leftText);
        right.setText(rightText);
        // Same rule as QuickActivity's setColor: 0 keeps the layout's colour, and other values are
        // colour resource IDs.
        if (leftColor != 0) left.setTextColor(ContextCompat.getColor(mActivity, leftColor));
        if (rightColor != 0) right.setTextColor(ContextCompat.getColor(mActivity, rightColor));
        left.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.leftClick();
        });
        right.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.rightClick();
        });
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }
}
