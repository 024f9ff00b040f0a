/*
 * Base for full-width dialogs built from a subclass layout. Each constructor inflates getLayoutId,
 * binds ButterKnife views, sets the content, calls initView and then centers the window at
 * match-parent width, so initView can use the bound views.
 */
package com.ixvera.eggwood.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {

    public Activity mActivity;
    protected View view;

    public BaseDialog(Activity mActivity) {
        super(mActivity, R.style.NormalDialogStyle);
        this.mActivity = mActivity;
        // getLayoutId and initView are called from the superclass constructor, before subclass
        // field initializers run, so they must not rely on subclass fields.
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        setWindow(Gravity.CENTER);
    }

    public BaseDialog(Activity mActivity, int style) {
        super(mActivity, style);
        this.mActivity = mActivity;
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        setWindow(Gravity.CENTER);
    }

    public void setWindow(int position) {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(position);
            // 获取对话框当前的参数值
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // Only the width is forced to MATCH_PARENT; the height stays as the window had it.
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(p);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
