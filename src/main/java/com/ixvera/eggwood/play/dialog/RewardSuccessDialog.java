/*
 * Dialog that shows an egg count and, on confirm, posts drama_id and egg to the server. Cancel
 * just closes it. On response code 1, it closes itself, opens RechargeRewardDialog and posts an
 * EventMessage with 0 on the event bus. Any other code shows the server's message and keeps the
 * dialog open.
 */
package com.ixvera.eggwood.play.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseDialog;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.utils.EventBusUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class RewardSuccessDialog extends BaseDialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_reward_content)
    TextView tvRewardContent;

    /**
     * Both values stay strings and are sent to the server unchanged. egg is also written into the
     * dialog's text.
     */
    private String drama_id, egg;

    public RewardSuccessDialog(Activity activity, String drama_id, String egg) {
        super(activity);
        this.drama_id = drama_id;
        this.egg = egg;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_success;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                getReward(drama_id, egg);
                break;
        }
    }

    @Override
    public void show() {
        // The text is set before super.show(), so it is in place when the dialog appears. A null
        // egg would print as "null".
        tvRewardContent.setText(" 小主，" + egg + "个鸡蛋已就位，");
        super.show();
    }

    private void getReward(String drama_id, String egg) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/613971745fcd0"))
                .addParam("drama_id", drama_id)
                .addParam("egg", egg);
        builder.build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // A null response, like a failed request, changes nothing and leaves the dialog
                // open for another tap.
                if (null != data) {
                    if (data.code == 1) {
                        dismiss();
                        //充值奖励
                        new RechargeRewardDialog(mActivity).show();
                        EventBusUtils.post(new EventMessage<>(0));
                    } else {
                        ToastUtils.show(mActivity, data.msg);
                    }
                }
            }

            @Override
            public void onFail(int s, String msg) {

            }
        });
    }
}
