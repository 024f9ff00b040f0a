/*
 * Shows a bottom popup for unlocking a whole drama at its egg price and, when the server sends
 * one, a member price. The constructor fills in the name and price, then starts the member-price
 * request, so that line can appear after the popup is already on screen. The pay button fetches
 * the account balance and passes drama, price and balance to PlayPayDialog. The member link opens
 * the membership page instead, and each button dismisses this popup.
 */
package com.ixvera.eggwood.play.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.PlayerBean;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.mine.dialog.PlayPayDialog;
import com.ixvera.eggwood.mine.member.MemberUpActivity;
import com.ixvera.eggwood.play.bean.MyMoney;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 解锁整部剧：价格与会员价；btn_pay 查余额后用鸡蛋支付（PlayPayDialog），tv_open_vip 去开通会员
 */
public class VipDiscountsDialog extends BasePopup {
    @BindView(R.id.tv_episode_name)
    TextView tvEpisodeName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;

    private String dramaId;
    private String dramaName;
    private String eggsPrice;

    public VipDiscountsDialog(Activity activity, String dramaId, String dramaName, String eggsPrice) {
        // The bound TextViews are written right after super returns, so they must already be bound
        // by then.
        super(activity, 1);
        this.dramaId = dramaId;
        this.dramaName = dramaName;
        this.eggsPrice = eggsPrice;
        // Concatenating with an empty string turns a null name into the text "null". The price
        // line reads "30鸡蛋" for an eggsPrice of "30".
        tvEpisodeName.setText("" + dramaName);
        tvPrice.setText(eggsPrice + "鸡蛋");
        getWorkDetails();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_discounts;
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.iv_pop_close, R.id.btn_pay, R.id.tv_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pop_close:
                dismiss();
                break;
            case R.id.btn_pay:
                // The popup closes at once. The balance callback reads only the activity and the
                // stored drama fields, so the pay dialog still opens after this popup is gone.
                getMyMoney();
                dismiss();
                break;
            case R.id.tv_open_vip:
                mActivity.startActivity(new Intent(mActivity, MemberUpActivity.class));
                dismiss();
                break;
        }
    }

    // 会员价
    private void getWorkDetails() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6135e3e7b13f0"))
                .addParam("drama_id", dramaId)
                .build().postAsync(new ICallback<MyBaseResponse<PlayerBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PlayerBean> data) {
                // Without a non-empty member price the line stays as the layout sets it, and a
                // failed request changes nothing either.
                if (data != null && data.data != null && !TextUtils.isEmpty(data.data.getMember_eggs())) {
                    tvMemberPrice.setText("会员价：" + data.data.getMember_eggs() + "鸡蛋");
                    tvMemberPrice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    // 账户余额，再用鸡蛋支付
    private void getMyMoney() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5cc45274d6be9")).build().getAsync(new ICallback<MyBaseResponse<MyMoney>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMoney> data) {
                // The activity is checked because the reply can arrive after it has begun
                // finishing. A failed request or an empty body opens no pay dialog.
                if (data != null && data.data != null && !mActivity.isFinishing()) {
                    new PlayPayDialog(mActivity, dramaId, dramaName, eggsPrice, data.data.getUser_money()).show();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
