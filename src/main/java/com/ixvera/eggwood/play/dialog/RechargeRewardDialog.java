/*
 * Confirmation dialog built from dialog_recharge_reward that closes when tv_confirm is tapped.
 * RewardSuccessDialog opens it after a successful request.
 */
package com.ixvera.eggwood.play.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseDialog;

public class RechargeRewardDialog extends BaseDialog {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public RechargeRewardDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_reward;
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // Only tv_confirm is bound to this handler. Any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }
}
