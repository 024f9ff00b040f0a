/*
 * Dialog built from dialog_reward_fail that offers two choices. Cancel closes it, and confirm
 * closes it and then opens RechargeActivity from the dialog's activity.
 */
package com.ixvera.eggwood.play.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseDialog;
import com.ixvera.eggwood.mine.wallet.RechargeActivity;

public class RewardFailDialog extends BaseDialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public RewardFailDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_fail;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                // The dialog is dismissed before the launch. FLAG_ACTIVITY_SINGLE_TOP reuses a
                // RechargeActivity already at the top of the task instead of stacking another.
                mActivity.startActivity(new Intent(mActivity, RechargeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
        }
    }
}
