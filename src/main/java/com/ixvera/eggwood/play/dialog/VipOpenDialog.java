/*
 * Offers membership through a small dialog. The open link runs the caller's callback and then
 * closes the dialog, while the close icon only closes it. No views are bound as fields, and
 * initView does nothing.
 */
package com.ixvera.eggwood.play.dialog;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseDialog;

/**
 * 会员专享：tv_open_vip 交给调用方去开通会员，iv_close 只关闭
 */
public class VipOpenDialog extends BaseDialog {

    private Onclick onclick;

    public VipOpenDialog(Activity activity, Onclick onclick) {
        super(activity);
        this.onclick = onclick;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_open;
    }

    @OnClick({R.id.tv_open_vip, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_vip:
                // A null callback is allowed, and the link then just dismisses. The callback runs
                // before dismiss, while the dialog is still showing.
                if (onclick != null) {
                    onclick.setOnclick();
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface Onclick {
        void setOnclick();
    }
}
