/*
 * Base popup window whose size comes from a fill type code and whose content is a subclass layout
 * bound with ButterKnife. The constructor stores the activity and fill type, applies animation,
 * focus and size, then inflates and sets the content. Showing it with showAtLocation dims the
 * activity window to 0.7 alpha, and dismiss restores it to 1.
 */
package com.ixvera.eggwood.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class BasePopup extends PopupWindow {

    public Activity mActivity;
    private int fillType = 0;
    protected View view;

    public BasePopup(Activity mActivity, int fillType) {
        this.mActivity = mActivity;
        // Both fields must be set before initView, which reads fillType and uses mActivity for the
        // screen size.
        this.fillType = fillType;
        initView();
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    protected abstract int getLayoutId();

    private void initView() {
        setAnimationStyle(R.style.popwindow_anim_style);
        setFocusable(true);
        /**
         * 0. 填充全屏
         * 1. 宽度填充满屏，内容自适应
         * 2. 80%屏宽度
         * 3. 80% 屏宽度 70%屏高度
         * 4. 自适应内容
         */
        switch (fillType) {
            case 0:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case 1:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                // Multiplying before dividing keeps integer precision: a 1080 px wide display
                // gives 8 * 1080 / 10 = 864 px.
                setWidth(8 * mActivity.getWindowManager().getDefaultDisplay().getWidth() / 10);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 3:
                setWidth(8 * mActivity.getWindowManager().getDefaultDisplay().getWidth() / 10);
                // Height follows the same rule: a 2340 px display gives 7 * 2340 / 10 = 1638 px.
                setHeight(7 * mActivity.getWindowManager().getDefaultDisplay().getHeight() / 10);
                break;
            case 4:
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            // Unknown codes behave like type 1.
            default:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOutsideTouchable(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Alpha goes back to 1 on every dismissal, including popups shown through show methods
        // that never dimmed the window.
        super.dismiss();
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }
}
