/*
 * Fragment counterpart of BaseActivity: it opts into EventBus, shows the standard two-button
 * dialog and long custom toasts, and starts screens by class, action or ARouter path. The class
 * and action helpers check the host activity's isFinishing and set FLAG_ACTIVITY_SINGLE_TOP.
 * addTopMargin pushes a header below the status bar, and onDestroy cancels network requests under
 * this fragment's sign.
 */
package com.ixvera.eggwood.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.ui.QuickFragment;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends QuickFragment {
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * @param title
     * @param message
     * @param leftBtn
     * @param rightBtn
     * @param listener
     */
    protected void showTwoDialog(String title, String message, String leftBtn, String rightBtn, QuickActivity.IDialogListener listener) {
        // The fixed colors match BaseActivity's four-string overload: gray_98 in the last color
        // slot, and a title row only for a non-empty title.
        showTwoBtnDialog(title, message, leftBtn, rightBtn,
                R.color.black, R.color.main_color, 0, 0,
                R.color.black, R.color.gray_98,
                !TextUtils.isEmpty(title), listener, null);
    }

    public void showToast(String msg) {
        ToastUtils.showCustom(getActivity(), msg, Toast.LENGTH_LONG);
    }

    @Override
    protected void initPUserInfo() {

    }

    @Subscribe
    public void onEventMainThread(String str) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels using the fragment itself as the sign, unlike BaseActivity, which passes
        // mActivity.
        CallServer.getRequestInstance().cancelBySign(this);
    }

    public void addTopMargin(LinearLayout view) {
        // The new params replace any existing ones with full width and wrapped height; the margin
        // is in raw pixels, status bar height plus 10, so 72 px becomes 82 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + 10;
        view.setLayoutParams(layoutParams);
    }

    public void addTopMargin(RelativeLayout view) {
        // The RelativeLayout overload builds LinearLayout params too, giving the same full-width,
        // wrapped-height layout and status-bar-plus-10 margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + 10;
        view.setLayoutParams(layoutParams);
    }

    public void routeActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * 打开新的activity
     *
     * @param clz
     */
    protected void openActivity(Class<?> clz) {
        // getActivity() is dereferenced here and in every class or action helper, so they may only
        // be called while the fragment is attached.
        if (!getActivity().isFinishing()) {
            openActivity(clz, null);
        }
    }

    /**
     * 带参数打开新的activity
     *
     * @param clz
     * @param bundle
     */
    protected void openActivity(Class<?> clz, Bundle bundle) {
        //防止activity未初始化完成就点击跳转到下一个页面崩溃的问题
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), clz);
            //不要重复创建Activity的实例
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * Activity跳转返回值
     */
    protected void openActivityForResult(Class<?> clz, int requestCode) {
        if (!getActivity().isFinishing())
            openActivityForResult(clz, null, requestCode);
    }

    //带数据Activity跳转返回值
    protected void openActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), clz);
            //不要重复创建Activity的实例
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Going through the fragment's startActivityForResult routes the result back to this
            // fragment's onActivityResult.
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String action) {
        if (!getActivity().isFinishing()) {
            openActivity(action, null);
        }
    }

    //隐式启动带数据
    protected void openActivity(String action, Bundle bundle) {
        //防止activity未初始化完成就点击跳转到下一个页面崩溃的问题
        if (!getActivity().isFinishing()) {
            // Implicit launch by action; with a non-null bundle its entries are added as extras.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //不要重复创建Activity的实例
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }
}
