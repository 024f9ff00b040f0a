/*
 * Bottom popup for entering a custom reward in eggs for a drama. Views are looked up and listeners
 * attached in onShow, which also clears the input and shows the minimum mEggLimit in the hint each
 * time. Confirm checks that the amount is not empty and at least the limit, then fetches the
 * user's balance and opens RewardSuccessDialog or RewardFailDialog. The close icon dismisses and
 * requests reward-pay data to open RewardPayDialog.
 */
package com.ixvera.eggwood.drama.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.play.bean.MyMoney;
import com.ixvera.eggwood.play.bean.RewardPayBean;
import com.ixvera.eggwood.play.dialog.RewardFailDialog;
import com.ixvera.eggwood.play.dialog.RewardSuccessDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.lxj.xpopup.core.BottomPopupView;

public class InputRewardPop extends BottomPopupView {
    private ImageView ivClose;
    private TextView tvDefine;
    private Activity mActivity;
    private EditText edPopAdd;
    private String dramaId;
    /**
     * Smallest amount the confirm button accepts, and also shown in the hint.
     */
    private int mEggLimit;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_input_reward;
    }

    public InputRewardPop(Activity activity, String dramaId, int egg) {
        super(activity);
        this.mActivity = activity;
        this.dramaId = dramaId;
        this.mEggLimit = egg;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The lookups are done here, once the popup's layout exists, and because they repeat on
        // every show the field is reset each time.
        edPopAdd = findViewById(R.id.tv_send_comment);
        edPopAdd.setHint("请输入打赏金额，最低不低于" + mEggLimit + "鸡蛋");
        edPopAdd.setText("");
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed first; RewardPayDialog opens later, when the request
                // succeeds.
                dismiss();
                getRewardPay();
            }
        });

        tvDefine = findViewById(R.id.tv_define);
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming means a whitespace-only entry counts as empty.
                if (TextUtils.isEmpty(edPopAdd.getText().toString().trim())) {
                    ToastUtils.show(mActivity, "请输入打赏金额");
                    return;
                }

                // For example, with a limit of 10 an entry of "5" shows the toast and the popup
                // stays open.
                if (StringUtils.toInt(edPopAdd.getText().toString().trim()) < mEggLimit) {
                    ToastUtils.show(mActivity, "最低不低于" + mEggLimit + "鸡蛋~");
                    return;
                }
                // Validation passed, so the balance is fetched asynchronously and the outcome is
                // decided in its callback.
                getMyMoney();
            }
        });
    }

    private void getRewardPay() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/61396f26cb778"));
        builder.addParam("group", 0);
        builder.build().postAsync(new ICallback<MyBaseResponse<RewardPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RewardPayBean> data) {
                // The pay dialog opens only when both the response and its data are present.
                if (data != null && data.data != null) {
                    new RewardPayDialog(mActivity, dramaId, data.data).show();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    private void getMyMoney() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5cc45274d6be9")).build().getAsync(new ICallback<MyBaseResponse<MyMoney>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMoney> data) {
                if (data != null && data.data != null) {
                    // The amount is read again when the response arrives, not taken from the
                    // moment of the tap.
                    String rewardEgg = edPopAdd.getText().toString().trim();
                    String eggCount = data.data.getUser_money();
                    dismiss();
                    // The balance is parsed as a double and compared with the amount as an int;
                    // with a balance of "12.5", an entry of "12" succeeds and "13" fails.
                    if (StringUtils.toDouble(eggCount) >= StringUtils.toInt(rewardEgg)) {
                        new RewardSuccessDialog(mActivity, dramaId, rewardEgg).show();
                    } else {
                        new RewardFailDialog(mActivity).show();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

}
