/*
 * Payment screen for one member order whose order_sn comes in the launch Bundle. It fetches the
 * order to show the amount and deadline, then a Timer ticks each second with the time left and
 * closes the screen once the deadline passes. The radio choice picks the route submit follows: a
 * WeChat PayReq built from server fields, or an Alipay order string paid on a worker thread whose
 * result returns through mHandler. Status 9000 there, or a PaySuccessEvent of type 0, opens
 * PaySuccessActivity and closes this screen.
 */
package com.ixvera.eggwood.mine.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.calendar.base.TimeUtil1;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.PayResult;
import com.ixvera.eggwood.base.event.PaySuccessEvent;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.mine.member.bean.MemberUpPayBean;
import com.ixvera.eggwood.mine.wallet.PaySuccessActivity;
import com.ixvera.eggwood.mine.wallet.bean.WxPayBean;
import com.ixvera.eggwood.mine.wallet.bean.ZfbPayBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberUpPayActivity extends BaseActivity {
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * 微信支付
     */
    private int pay = 1;
    /**
     * A TimerTask can be scheduled only once, so scheduleTimeout must run at most once per
     * instance or Timer.schedule throws IllegalStateException.
     */
    private Timer timer = new Timer();
    // 订单到期前每次刷新剩余时间，到期后关闭页面
    private TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            if (tvTime != null && memberUpPayBean != null) {
                long cancelTime = StringUtils.toLong(memberUpPayBean.getCancel_time());
                // cancel_time is read as epoch seconds: with a deadline 90 s ahead, getGapTime
                // receives about 90000 ms.
                if (cancelTime * 1000L > System.currentTimeMillis()) {
                    runOnUiThread(() -> tvTime.setText("支付剩余时间："
                            + TimeUtil1.getGapTime(cancelTime * 1000L - System.currentTimeMillis())));
                } else {
                    // Inside the task, cancel() resolves to TimerTask.cancel, stopping further
                    // ticks before the screen closes.
                    cancel();
                    finish();
                }
            }
        }
    };
    private static final long TIMEOUT_MILLS = 1000; //倒计时刷新频率
    public static final int ZFB_PAY = 2;
    public MemberUpPayBean memberUpPayBean;
    @BindView(R.id.tv_time)
    TextView tvTime;
    public String orderSn;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Set by MemberUpActivity after it creates the order; the order lookup and both pay
        // requests use it.
        orderSn = bundle.getString("order_sn");
    }

    /**
     * First tick one second from now, then every second; called only after a successful order
     * load.
     */
    public void scheduleTimeout() {
        if (timer != null && timeoutTask != null) {
            timer.schedule(timeoutTask, TIMEOUT_MILLS, TIMEOUT_MILLS);
        }
    }

    public void cancel() {
        if (timeoutTask != null)
            timeoutTask.cancel();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread; only type 0 leads to the success screen, other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        if (event.type == 0) {
            goPaySuccess();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_up_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("立即支付");
        initPayTypeListener();
        goOrderDetails();
    }

    /**
     * The WeChat button sets pay to 1 and the Alipay button to 2; pay stays 1 until the choice
     * changes. onClick sends 1 to goPayWxpay and any other value to goZfbpay.
     */
    private void initPayTypeListener() {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                radioButton.getText().toString();
                if (checkedId == R.id.rb_wx_chat) {
                    radioButton.isChecked();
                    pay = 1;
                } else if (checkedId == R.id.rb_ali) {
                    radioButton.isChecked();
                    pay = 2;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_recharge_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_recharge_submit:
                if (pay == 1) {
                    goPayWxpay(orderSn, "apppay");
                } else {
                    goZfbpay(orderSn);
                }

                break;
        }
    }

    /**
     * 支付成功
     */
    private void goPaySuccess() {
        Bundle bundle = new Bundle();
        // Tells PaySuccessActivity which route, 1 or 2, was used.
        bundle.putInt("payType", pay);
        // 是否看会员
        bundle.putBoolean("isSeeMember", true);
        openActivity(PaySuccessActivity.class, bundle);
        // Closed after opening the result: openActivity opens nothing once this screen is finishing.
        finish();
    }

    /**
     * Only code 1 with data counts: the bean is kept for the countdown, the amount shown and the
     * timer started. On any other reply or a failure no countdown runs, so the screen never closes
     * itself.
     */
    private void goOrderDetails() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d88ab98cbb1f"));
        builder.addParam("order_sn", orderSn);
        builder.addParam("order_type", 12);
        builder.build().getAsync(new ICallback<MyBaseResponse<MemberUpPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MemberUpPayBean> result) {
                if (result == null || result.data == null || result.code != 1) {
                    return;
                }
                memberUpPayBean = result.data;
                if (tvMoney != null) {
                    tvMoney.setText(memberUpPayBean.getOrder_money() + "");
                }
                scheduleTimeout();
            }

            @Override
            public void onFail(int errorCode, String error) {
            }
        });
    }

    /**
     * 微信支付
     */
    public void goPayWxpay(String ordersn, String wxpaytype) {
        // The server signs a WeChat payment for the order; the reply fills a PayReq that sendReq
        // hands to the WeChat app, and the outcome does not return through this callback.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5d7868c138418"))
                .addParam("order_sn", ordersn)
                .addParam("wxpaytype", wxpaytype)
                .build().postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WxPayBean> data) {
                if (data == null || data.data == null) {
                    return;
                }

                String appId = "YOUR_WECHAT_APP_ID";
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
                api.registerApp(appId);
                final PayReq req = new PayReq();
                req.appId = data.data.getAppid();
                req.partnerId = data.data.getPartnerid();
                req.prepayId = data.data.getPrepayid();
                req.packageValue = data.data.getPackageX();
                req.nonceStr = data.data.getNoncestr();
                req.timeStamp = data.data.getTimestamp() + "";
                req.sign = data.data.getSign();
                api.sendReq(req);
            }

            @Override
            public void onFail(int errorCode, String error) {
            }
        });
    }

    /**
     * 支付宝支付
     */
    private String orderInfo = "";

    /**
     * The reply is read as a bare ZfbPayBean, not wrapped in MyBaseResponse; an empty order string
     * stops here.
     */
    public void goZfbpay(String ordersn) {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5d7a088403825"))
                .addParam("order_sn", ordersn)
                .build().postAsync(new ICallback<ZfbPayBean>() {
            @Override
            public void onSuccess(ZfbPayBean data) {
                if (data == null || StringUtils.isEmpty(data.getData())) {
                    return;
                }
                orderInfo = data.getData();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MemberUpPayActivity.this);
                        // payV2 blocks until the user leaves the payment flow, hence the worker
                        // thread; the result map is posted to mHandler.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = ZFB_PAY;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 在子线程中调起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFail(int errorCode, String error) {
            }
        });
    }

    /**
     * The no-arg constructor binds it to the looper of the thread creating the activity, the main
     * thread, so it can open screens and toast.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case ZFB_PAY:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        goPaySuccess();
                    } else {
                        toast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
        ;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no later tick updates tvTime or calls finish on a destroyed
        // screen.
        cancel();
    }
}
