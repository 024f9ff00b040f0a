package com.ixvera.eggwood.mine.history.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;

/**
 * Bottom popup on a followed drama: tv_unfollow runs the callback, tv_speed_close only closes.
 */
public class PlayControllerDialog extends BasePopup {

    private OnClick onClick;

    public PlayControllerDialog(Activity activity, OnClick onClick) {
        super(activity, 1);
        this.onClick = onClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_controller;
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    // Named in full: inside this class OnClick is the callback interface the caller implements.
    @butterknife.OnClick({R.id.tv_unfollow, R.id.tv_speed_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unfollow:
                if (onClick != null) {
                    onClick.click();
                }
                dismiss();
                break;
            case R.id.tv_speed_close:
                dismiss();
                break;
        }
    }

    public interface OnClick {
        void click();
    }
}
