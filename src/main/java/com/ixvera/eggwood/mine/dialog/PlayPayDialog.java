/*
 * Bottom popup that asks for payment with the in-app egg balance to unlock a drama, showing its
 * name, the price and the balance. The constructor stores the strings, and initView writes them
 * into the bound views and chooses the button text by comparing price and balance. When balance is
 * short, the pay button opens RechargeActivity. Otherwise it starts a chain of two async posts:
 * getReward creates an order, and on success balancePay pays it by order number. On success that
 * closes the popup, shows PlayUnlockDialog and posts EventMessage 0 on the event bus.
 */
package com.ixvera.eggwood.mine.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.DeviceIDUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.utils.EventBusUtils;
import com.ixvera.eggwood.mine.wallet.RechargeActivity;
import com.ixvera.eggwood.mine.wallet.bean.OrderBean;
import com.ixvera.eggwood.play.dialog.PlayUnlockDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class PlayPayDialog extends BasePopup {
    @BindView(R.id.iv_pop_close)
    ImageView ivPopClose;
    @BindView(R.id.tv_episode_name)
    TextView tvEpisodeName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;

    @BindView(R.id.btn_pay)
    TextView btnPay;

    private String money;
    private String dramaId;
    private String name;
    private String balance;

    public PlayPayDialog(Activity activity, String dramaId, String name, String money, String balance) {
        super(activity, 1);
        this.dramaId = dramaId;
        this.name = name;
        this.money = money;
        this.balance = balance;
        // initView writes into the bound views, so it must run after super has bound the layout.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_pay;

    }

    private void initView() {
        tvEpisodeName.setText("" + name);
        tvPrice.setText(money + "鸡蛋");
        tvAccountNum.setText("账户余额：" + this.balance + " 鸡蛋");

        // Price 30 against balance 20 gives 30 > 20, so the button shows the recharge prompt; at
        // equal amounts the pay text is shown.
        if (StringUtils.toDouble(money) > StringUtils.toDouble(balance)) {
            btnPay.setText("余额不足，请充值");
        } else {
            btnPay.setText("确认支付" + money + "鸡蛋");
        }

    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.iv_pop_close, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pop_close:
                dismiss();
                break;
            case R.id.btn_pay:
                // The same comparison as initView is repeated with the stored strings, so the
                // action always matches the button text.
                if (StringUtils.toDouble(money) > StringUtils.toDouble(balance)) {
                    Intent intent = new Intent(mActivity, RechargeActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    getReward(dramaId, money);
                }
                // The popup closes right away in both branches, while the order requests keep
                // running on their own.
                dismiss();
                break;
        }
    }

    /**
     * Sends the drama id and price with fixed values for wholesale, order type, pay type and
     * source, and the device id, to create an order.
     */
    private void getReward(String drama_id, String payable_money) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d784b976769e"));
        builder.addParam("drama_id", drama_id);
        builder.addParam("is_wholesale", 0);
        builder.addParam("order_type", 2);
        builder.addParam("pay_type", "wxpay");
        builder.addParam("payable_money", payable_money);
        builder.addParam("user_source", "Android");
        builder.addParam("equipment", DeviceIDUtil.getDeviceId());

        builder.build().postAsync(new ICallback<MyBaseResponse<OrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderBean> response) {
                // Only a non-null response with data and code 1 moves on to payment; any other
                // response or onFail ends the chain with no message.
                if (response != null && response.data != null && response.code == 1) {
                    balancePay(response.data.getOrder_sn());
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * Pays the order created by getReward, identified by the order_sn it returned, with type 1.
     */
    private void balancePay(String order_sn) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5e489f45a051d"));
        builder.addParam("order_sn", order_sn);
        builder.addParam("type", 1);
        builder.build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only code 1 counts as paid; then the unlock popup is shown and event 0 is posted
                // on the event bus.
                if (response != null && response.code == 1) {
                    dismiss();
                    new PlayUnlockDialog(mActivity).show();

                    EventBusUtils.post(new EventMessage<>(0));
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }
}
