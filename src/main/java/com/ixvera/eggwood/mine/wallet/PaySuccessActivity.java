/*
 * Shows the result screen after a payment. The base activity passes the launch extras to
 * getBundleData, and initViewsAndEvents then fills in the payment method label, shows or hides the
 * member link, and stamps the current time. Both clickable views simply close the screen.
 */
package com.ixvera.eggwood.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_see_member)
    TextView tvSeeMember;
    /**
     * Holds the payment method code from the extras. The codes 0, 1 and 2 select the balance,
     * WeChat Pay and Alipay labels; any other value leaves the layout's own text in place.
     */
    private int payType = 0;
    private String order_sn;
    private boolean isSeeMember;

    @Override
    protected void getBundleData(Bundle extras) {
        // Missing keys fall back to 0 and false, so an absent payType reads as balance payment and
        // the member link stays hidden.
        payType = extras.getInt("payType");
        order_sn = extras.getString("order_sn");
        isSeeMember = extras.getBoolean("isSeeMember");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("支付结果");
        if (payType == 0) {
            tvPayType.setText("支付方式  " + "余额支付");
        } else if (payType == 1) {
            tvPayType.setText("支付方式  " + "微信支付");
        } else if (payType == 2) {
            tvPayType.setText("支付方式  " + "支付宝支付");
        }
        // RechargeActivity never puts isSeeMember, so when this screen is opened from there the
        // link is always GONE.
        if (isSeeMember) {
            tvSeeMember.setVisibility(View.VISIBLE);
        } else {
            tvSeeMember.setVisibility(View.GONE);
        }

        // The time shown is when this screen is built, not a time taken from the order, and it is
        // formatted as year.month.day hour:minute.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        tvPayTime.setText("支付时间  " + str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs PaySuccessActivity_ViewBinding, which finds the views in this window's decor
        // view and wires both click targets to onClick.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_back, R.id.tv_see_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.tv_see_member:
                finish();
                break;

        }
    }
}
