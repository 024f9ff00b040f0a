/*
 * Runs the recharge screen. It loads the balance and the list of recharge packages, lets the user
 * pick a package and a payment method, creates an order on the server and then starts WeChat Pay
 * or Alipay for that order. The selection lives in productId, mMoney and pay, which the click
 * handler reads when submit is pressed. A WeChat result reaches this screen as a PaySuccessEvent
 * on the event bus, while an Alipay result comes from a worker thread through mHandler; both
 * success paths end in goPaySuccess. Network failures are not reported to the user.
 */
package com.ixvera.eggwood.mine.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.base.utils.DeviceIDUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.PayResult;
import com.ixvera.eggwood.base.event.PaySuccessEvent;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.mine.wallet.adapter.RechargeAdapter;
import com.ixvera.eggwood.mine.wallet.bean.OrderBean;
import com.ixvera.eggwood.mine.wallet.bean.RechargeBean;
import com.ixvera.eggwood.mine.wallet.bean.RechargeProtocolBean;
import com.ixvera.eggwood.mine.wallet.bean.WxPayBean;
import com.ixvera.eggwood.mine.wallet.bean.ZfbPayBean;
import com.ixvera.eggwood.play.bean.MyMoney;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {
    /**
     * This is the msg.what value for Alipay results and the only code mHandler acts on.
     */
    public static final int ZFB_PAY = 0x2;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.rcv_recharge)
    RecyclerView rcvRecharge;
    @BindView(R.id.rb_wx_chat)
    RadioButton rbWxChat;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_recharge_submit)
    TextView tvRechargeSubmit;
    @BindView(R.id.tv_recharge_agree)
    TextView tvRechargeAgree;
    /**
     * Holds the selected payment method: 1 for WeChat Pay and 2 for Alipay. It starts at 1 and is
     * also passed as payType to PaySuccessActivity, whose labels use the same codes.
     */
    private int pay = 1;
    private RechargeAdapter rechargeAdapter;
    /**
     * Id of the selected package, sent as product_id when an order is created.
     */
    private int productId;
    /**
     * Price of the selected package. The value -1 means nothing is selected yet, and the submit
     * handler refuses to create an order until it changes.
     */
    private double mMoney = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge_egg;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("鸡蛋充值");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("交易记录");
        rightTitle.setTextColor(Color.parseColor("#333333"));
        initPayTypeListener();
        rcvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter();
        rechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item's id and price become the current selection, and setSelected
                // marks that item in the adapter.
                RechargeBean bean = (RechargeBean) adapter.getData().get(position);
                rechargeAdapter.setSelected(position);
                productId = bean.getId();
                mMoney = StringUtils.toDouble(bean.getMoney());
            }
        });
        rcvRecharge.setAdapter(rechargeAdapter);
        // Both requests run asynchronously, so the balance and the package list fill in whenever
        // their responses arrive, in either order.
        getMyMoney();
        getRechargeRule();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * This subscriber runs on the main thread, so it can open the result screen directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        // Only events with type 0 lead to the result screen. Because goPayWxpay only sends the
        // request to WeChat, this is the one place a WeChat payment is seen to succeed.
        if (event.type == 0) {
            goPaySuccess();
        }
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.tv_recharge_submit, R.id.tv_recharge_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.right_title:
                openActivity(TransactionRecordActivity.class);
                break;
            case R.id.tv_recharge_submit:
                // getRechargeRule preselects the first package, so mMoney is still -1 only while
                // the list has not loaded or when it came back empty. For example, pressing submit
                // before the response arrives shows the toast.
                if (mMoney != -1) {
                    // Any pay value other than 1 takes the Alipay path.
                    if (pay == 1) {
                        goRecharge(productId, "wxpay");
                    } else {
                        goRecharge(productId, "alipay");
                    }
                } else {
                    toast("请选择充值");
                }
                break;
            case R.id.tv_recharge_agree:
                getRechargeProtocol();
                break;
        }
    }

    /**
     * Holds the Alipay order string. goZfbpay writes it just before starting payRunnable, which
     * reads it on the worker thread.
     */
    private String orderInfo = "";
    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // payV2 blocks until the Alipay flow finishes, which is why this runs on its own
            // thread instead of the main thread.
            PayTask alipay = new PayTask(RechargeActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = ZFB_PAY;
            msg.obj = result;
            // The result map is handed to mHandler instead of being used here, because toasts and
            // starting activities have to happen on the main thread.
            mHandler.sendMessage(msg);
        }
    };


    /**
     * Field initialisation runs on the thread that builds the activity, which is the main thread,
     * so this Handler delivers handleMessage there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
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

            }
        }
    };


    private void initPayTypeListener() {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id decides the method; ids other than the two buttons leave pay
                // unchanged.
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                String result = rb.getText().toString();
                if (checkedId == R.id.rb_wx_chat) {
                    boolean checked = rb.isChecked();
                    pay = 1;
                } else if (checkedId == R.id.rb_ali) {
                    boolean checked = rb.isChecked();
                    pay = 2;
                }

            }
        });

    }

    /**
     * Refreshes the displayed balance and opens the result screen with the current method code;
     * for example, pay 2 shows the Alipay label there. No order_sn or isSeeMember is passed along.
     */
    private void goPaySuccess() {
        getMyMoney();
        Bundle bundle = new Bundle();
        bundle.putInt("payType", pay);
        openActivity(PaySuccessActivity.class, bundle);
    }

    private void getMyMoney() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5cc45274d6be9"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<MyMoney>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoney> data) {
                        if (data != null) {
                            // tvAccountBalance is null if the response arrives after the view
                            // binding's unbind has cleared the fields, so the update is skipped in
                            // that case.
                            if (data.data != null && tvAccountBalance != null) {
                                // Concatenating with an empty string turns the value from
                                // getUser_money into text.
                                tvAccountBalance.setText("" + data.data.getUser_money());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void getRechargeRule() {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5cd2b4631e656"));

        requestBuilder.addParam("group", 0);
        requestBuilder.build().getAsync(new ICallback<MyBaseResponse<List<RechargeBean>>>() {

            @Override
            public void onSuccess(MyBaseResponse<List<RechargeBean>> data) {
                if (data != null) {
                    if (data.data != null) {
                        // On a non-empty list the first package becomes the selection, matching
                        // what the adapter highlights, so submit works without a tap. An empty
                        // list still goes to the adapter, but the selection keeps its old value,
                        // for example -1 on the first load.
                        if (data.data.size() > 0) {
                            productId = data.data.get(0).getId();
                            mMoney = StringUtils.toDouble(data.data.get(0).getMoney());
                            rechargeAdapter.addNewData(data.data);
                            rechargeAdapter.setSelected(0);
                        } else {
                            rechargeAdapter.addNewData(data.data);
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 充值协议
     */
    private void getRechargeProtocol() {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d63befcb25d9"));

        requestBuilder.addParam("category_id", 1);
        requestBuilder.build().postAsync(new ICallback<MyBaseResponse<RechargeProtocolBean>>() {

            @Override
            public void onSuccess(MyBaseResponse<RechargeProtocolBean> data) {
                if (data != null) {
                    if (data.data != null) {
                        // The agreement opens in a web view, with its name as the title and its
                        // content as the body.
                        BaseGoto.toWebView(mActivity, data.data.getName(), data.data.getContent(), R.color.white, R.mipmap.ic_back_black, false);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 创建充值订单，成功后按所选方式发起支付
     */
    private void goRecharge(int productId, String payType) {
        // The order request sends the chosen package, the method string ("wxpay" or "alipay"), the
        // platform name and the device id.
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d784b976769e"));

        requestBuilder.addParam("product_id", productId);
        requestBuilder.addParam("order_type", 1);
        requestBuilder.addParam("pay_type", payType);
        requestBuilder.addParam("user_source", "Android");
        requestBuilder.addParam("equipment", DeviceIDUtil.getDeviceId());
        requestBuilder.build().postAsync(new ICallback<MyBaseResponse<OrderBean>>() {

            @Override
            public void onSuccess(MyBaseResponse<OrderBean> data) {
                if (data != null) {
                    // Only a response with code 1 and order data continues to payment; anything
                    // else ends the flow with no message.
                    if (data.data != null && data.code == 1) {
                        // The follow-up is chosen from pay as it stands when the response arrives,
                        // not from the payType argument.
                        if (pay == 1) {
                            goPayWxpay(data.data.getOrder_sn(), "apppay");
                        } else {
                            goZfbpay(data.data.getOrder_sn());
                        }

                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 获取微信支付参数并调起微信支付
     */
    public void goPayWxpay(String order_sn, String wxpaytype) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d7868c138418"))
                .addParam("order_sn", order_sn)
                .addParam("wxpaytype", wxpaytype)
                .build()
                .postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WxPayBean> data) {
                        if (data != null) {
                            if (data.data != null) {
                                // The PayReq fields are copied from the server response, and the
                                // timestamp is turned into text because PayReq holds it as a
                                // String. sendReq only hands the request over, so the outcome is
                                // learned later through onPaySuccess.
                                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                PayReq request = new PayReq();
                                request.appId = data.data.getAppid();
                                request.partnerId = data.data.getPartnerid();
                                request.prepayId = data.data.getPrepayid();
                                request.packageValue = data.data.getPackageX();
                                request.nonceStr = data.data.getNoncestr();
                                request.timeStamp = data.data.getTimestamp() + "";
                                request.sign = data.data.getSign();
                                api.sendReq(request);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    /**
     * 获取支付宝订单信息并调起支付宝支付
     */
    public void goZfbpay(String order_sn) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d7a088403825"))
                .addParam("order_sn", order_sn)
                .build()
                .postAsync(new ICallback<ZfbPayBean>() {
                    @Override
                    public void onSuccess(ZfbPayBean data) {
                        if (data != null) {
                            // An empty or missing order string stops here, and no payment is
                            // started.
                            if (!StringUtils.isEmpty(data.getData())) {
                                orderInfo = data.getData();
                                // orderInfo has to be assigned before the thread starts, because
                                // payRunnable reads the field instead of taking an argument.
                                new Thread(payRunnable).start();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }


}
