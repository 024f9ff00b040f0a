/*
 * Member upgrade screen: it loads purchasable plans into a three-column grid, shows agreement
 * content in a web view and shows the user's member status. The chosen plan lives in level_id and
 * payable_money; a plan load defaults them to the first item and a tap overwrites them. Submit
 * sends both to the order endpoint, and a successful reply opens MemberUpPayActivity with the new
 * order_sn. Plans and agreement are requested once at setup, user info on every onStart.
 */
package com.ixvera.eggwood.mine.member;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.DeviceIDUtil;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.eggwood.mine.member.adapter.MemberUpAdapter;
import com.ixvera.eggwood.mine.member.bean.MemberUpBean;
import com.ixvera.eggwood.mine.wallet.bean.OrderBean;
import com.ixvera.eggwood.mine.wallet.bean.RechargeProtocolBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.just.agentweb.AgentWebView;

import java.util.List;

public class MemberUpActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_member_power)
    TextView tvMemberPower;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv_recharge)
    RecyclerView rcvRecharge;
    @BindView(R.id.a_wed)
    AgentWebView aWed;
    private MemberUpAdapter memberUpAdapter;
    /**
     * Selected plan id as text, paired with payable_money below; both stay null until the plan
     * list loads or a plan is tapped.
     */
    private String level_id;
    private String payable_money;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_up;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("会员权益");
        imgBack.setImageResource(R.mipmap.ic_back_black);
        centerTitle.setTextColor(Color.parseColor("#333333"));
        rcvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        memberUpAdapter = new MemberUpAdapter();
        // A tap marks the item selected and copies its id and price into the fields submit sends;
        // the id is stringified, so id 7 becomes "7".
        memberUpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MemberUpBean o = (MemberUpBean) adapter.getData().get(position);
                memberUpAdapter.setSelected(position);
                level_id = o.getId() + "";
                payable_money = o.getPrice();
            }
        });
        rcvRecharge.setAdapter(memberUpAdapter);
        // Both requests start together and may finish in either order; neither reads the other's
        // result.
        getRechargeRule();
        getRechargeProtocol();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetched on every start, so coming back from the payment screens shows the updated
        // member status and expiry.
        goUserInfo();
    }

    /**
     * Text starting with http is loaded as a page, other non-empty text is rendered as HTML behind
     * an inline style block, and empty text leaves the view untouched.
     */
    private void setContent(String content) {
        // Read once and null-checked because unbind sets the field to null when the views are
        // released.
        AgentWebView aWed = this.aWed;
        if (aWed != null) {
            aWed.setBackgroundColor(Color.parseColor("#00000000"));
            this.aWed.getBackground().setAlpha(0);  // 设置填充透明度 范围：0-255
            if (!TextUtils.isEmpty(content) && content.startsWith("http")) {
                this.aWed.loadUrl(content);
            } else if (!TextUtils.isEmpty(content)) {
                // The style block gives 12px text on 16px lines and grey paragraphs; with a null
                // base URL, relative links have no page to resolve against.
                this.aWed.loadDataWithBaseURL(null, "<style>* {font-size:12px;line-height:16px;}p {color:#7E7777;}</style>" + content, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onClick through MemberUpActivity_ViewBinding,
        // searching the window's decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_recharge_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_recharge_submit:
                goRecharge(payable_money, level_id);
                break;
        }
    }

    /**
     * Only a reply with code 1 and non-null data moves on, opening MemberUpPayActivity with that
     * order's order_sn; any other reply or a failure is dropped and the user stays here.
     */
    private void goRecharge(String payable_money, String level_id) {
        ProRequest.RequestBuilder build = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d784b976769e"));
        build.addParam("payable_money", payable_money);
        build.addParam("level_id", level_id);
        build.addParam("is_wholesale", 0);
        build.addParam("order_type", 16);
        build.addParam("user_source", "Android");
        build.addParam("equipment", DeviceIDUtil.getDeviceId());
        build.build().postAsync(new ICallback<MyBaseResponse<OrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderBean> result) {
                if (result == null || result.data == null || result.code != 1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("order_sn", result.data.getOrder_sn());
                openActivity(MemberUpPayActivity.class, bundle);
            }

            @Override
            public void onFail(int errorCode, String error) {
            }
        });
    }

    /**
     * A null or empty list returns early, leaving the grid empty and the selection null. Otherwise
     * index 0 is marked selected and its id and price become the defaults, so submit works without
     * any tap.
     */
    private void getRechargeRule() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5ff6bd4eaf508"))
                .addParam("group", 0)
                .build().getAsync(new ICallback<MyBaseResponse<List<MemberUpBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<MemberUpBean>> data) {
                if (data == null || data.data == null || data.data.size() <= 0) {
                    return;
                }
                memberUpAdapter.addNewData(data.data);
                memberUpAdapter.setSelected(0);
                level_id = data.data.get(0).getId() + "";
                payable_money = data.data.get(0).getPrice();
            }

            @Override
            public void onFail(int errorCode, String error) {
            }
        });

    }

    /**
     * Loads agreement content for category_id 14; a null reply or null data leaves the web view
     * blank.
     */
    private void getRechargeProtocol() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d63befcb25d9"))
                .addParam("category_id", 14)
                .build().postAsync(new ICallback<MyBaseResponse<RechargeProtocolBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RechargeProtocolBean> data) {
                if (data == null || data.data == null) {
                    return;
                }
                setContent(data.data.getContent() + "");
            }

            @Override
            public void onFail(int errorCode, String error) {
            }
        });
    }

    /**
     * Each view is null-checked because MemberUpActivity_ViewBinding.unbind nulls these fields and
     * the reply can land afterwards. User level 1 shows the VIP expiry and the renew hint; any
     * other level shows the not-a-member texts.
     */
    private void goUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5c78c4772da97"))
                .build().postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInfo> result) {
                if (result == null || result.data == null) {
                    return;
                }
                if (ivHead != null) {
                    ImageLoader.loadNetImage(mActivity, result.data.getHead_img(), R.mipmap.ava_default, ivHead);
                }
                if (tvName != null) {
                    tvName.setText(result.data.getUser_nickname() + "");
                }
                if (tvTime != null) {
                    if (result.data.getUser_level() == 1) {
                        tvTime.setText("VIP有效期：" + result.data.getVip_last_time());
                    } else {
                        tvTime.setText("您当前未开通会员");
                    }
                }
                if (tvMemberPower != null) {
                    if (result.data.getUser_level() == 1) {
                        tvMemberPower.setText("专属会员标识，可续费延长");
                    } else {
                        tvMemberPower.setText("开通会员享更多优惠");
                    }
                }

                // Runs even when every view is null, so the account data still updates after the
                // screen's views are released.
                AccountManger.getInstance().updateUserInfo(result.data);
                CommonConfig.setHeaders();
            }

            @Override
            public void onFail(int error, String error_msg) {
            }
        });
    }
}
