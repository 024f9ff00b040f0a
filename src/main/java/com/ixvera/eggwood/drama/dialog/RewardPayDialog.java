/*
 * Bottom popup for tipping a drama with eggs. The constructor marks the first preset amount
 * selected and appends a trailing custom-amount item built from the reward's egg limit. initView
 * then fills the list and shows the cost of the selected preset. Tapping the trailing item closes
 * this popup and opens InputRewardPop. Tapping a preset moves the selection and updates the cost
 * text. Confirm fetches the user's balance, reads the selected item's money and dismisses. It then
 * opens a success dialog if the balance covers the amount and a fail dialog otherwise. The notice
 * link fetches a recharge protocol and opens it in a web view.
 */
package com.ixvera.eggwood.drama.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.drama.adapter.RewardPayAdapter;
import com.ixvera.eggwood.drama.bean.RewardItemBean;
import com.ixvera.eggwood.mine.wallet.bean.RechargeProtocolBean;
import com.ixvera.eggwood.play.bean.MyMoney;
import com.ixvera.eggwood.play.bean.RewardPayBean;
import com.ixvera.eggwood.play.dialog.RewardFailDialog;
import com.ixvera.eggwood.play.dialog.RewardSuccessDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：打赏
 */
public class RewardPayDialog extends BasePopup {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_view)
    ImageView tvView;
    @BindView(R.id.tv_deplete)
    TextView tvDeplete;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.iv_define)
    ImageView ivDefine;

    /**
     * Passed on to InputRewardPop and RewardSuccessDialog.
     */
    private String dramaId;

    /**
     * Supplies the preset list and the egg limit. initView reads the limit without a null check,
     * so the constructor needs a non-null reward.
     */
    private RewardPayBean mReward;

    private RewardPayAdapter rewardPayAdapter;

    private InputRewardPop editPop;

    /**
     * userMoney and egg are set only in the balance callback and are compared there as numbers.
     */
    private String userMoney;

    private String egg;

    private List<RewardItemBean> list;

    public RewardPayDialog(Activity activity, String id, RewardPayBean reward) {
        super(activity, 1);
        dramaId = id;
        mReward = reward;
        if (null != mReward) {

            // A missing list becomes empty, so the custom item is still added; with no presets,
            // nothing starts selected.
            List<RewardItemBean> list = (List<RewardItemBean>) mReward.getList();
            if (list == null) {
                list = new ArrayList<>();
            }
            if (list != null && list.size() > 0) {

                RewardItemBean itemBean = list.get(0);
                itemBean.setSelect(true);
            }
            // trailing item opens the custom amount input
            list.add(new RewardItemBean("0", mReward.getReward_egg_limit()));
            // With presets [10, 20] the list becomes [10 (selected), 20, custom], and the custom
            // item is the one matched later by size == position + 1.
            this.list = list;
        }
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward;
    }

    private void initView() {

        // Built once and reused each time the trailing item is tapped.
        editPop = new InputRewardPop(mActivity, dramaId, mReward.getReward_egg_limit());
        rvTag.setAdapter(rewardPayAdapter = new RewardPayAdapter());
        rewardPayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The trailing item closes this popup before showing the input popup, so the two
                // are never on screen together.
                if (rewardPayAdapter.getData().size() == (position + 1)) {
                    dismiss();
                    editShow();
                } else {

                    // The label shows the item's name, while confirm later uses the item's money
                    // value.
                    tvDeplete.setText("此次打赏将消耗" + rewardPayAdapter.getData().get(position).getName() + "鸡蛋");

                    for (int i = 0; i < rewardPayAdapter.getData().size(); i++) {

                        RewardItemBean itemBean = (RewardItemBean) rewardPayAdapter.getData().get(i);
                        itemBean.setSelect(false);
                    }

                    RewardItemBean data1 = (RewardItemBean) rewardPayAdapter.getData().get(position);
                    data1.setSelect(true);
                    rewardPayAdapter.notifyDataSetChanged();
                }
            }
        });
        // After loading, the cost label is set from the selected item; with no presets nothing is
        // selected and the label is not set here.
        rewardPayAdapter.addNewData(list);

        for (int i = 0; i < rewardPayAdapter.getData().size(); i++) {

            RewardItemBean itemBean = (RewardItemBean) rewardPayAdapter.getData().get(i);
            if (itemBean.isSelect()) {
                tvDeplete.setText("此次打赏将消耗" + itemBean.getName() + "鸡蛋");
            }
        }
    }

    private void editShow() {

        // Opens the input popup with its edit text focused and the soft keyboard raised.
        new XPopup.Builder(mActivity).autoOpenSoftInput(true)
                .autoFocusEditText(true).asCustom(editPop).show();
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Routes cancel, the protocol notice and the confirm button from the bound click listeners.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_notice, R.id.iv_define})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel: {
                dismiss();
                break;
            }
            case R.id.tv_notice: {
                getRechargeProtocol();
                break;
            }
            case R.id.iv_define: {

                getMyMoney();
                break;
            }
        }
    }

    /**
     * 获取我的钱
     */
    private void getMyMoney() {
        // A null response or null data returns silently and leaves this popup open.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5cc45274d6be9"))
                .build().getAsync(new ICallback<MyBaseResponse<MyMoney>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyMoney> data) {
                if (null == data) {

                    return;
                }

                if (null == data.data) {

                    return;
                }

                MyMoney result = (MyMoney) data.data;
                userMoney = result.getUser_money();

                // Takes money from the selected item; if none is selected, egg keeps whatever
                // value it held before.
                for (int i = 0; i < rewardPayAdapter.getData().size(); i++) {

                    RewardItemBean data1 = (RewardItemBean) rewardPayAdapter.getData().get(i);
                    if (data1.isSelect()) {
                        egg = rewardPayAdapter.getData().get(i).getMoney();
                    }
                }

                dismiss();
                // The amounts are compared as doubles with >=, so a balance of "50" against "20"
                // opens the success dialog, an exact match also counts as enough, and "10" against
                // "20" opens the fail dialog.
                if (StringUtils.toDouble(userMoney) >= StringUtils.toDouble(egg)) {

                    new RewardSuccessDialog(mActivity, dramaId, egg).show();

                } else {

                    new RewardFailDialog(mActivity).show();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 获取协议
     */
    private void getRechargeProtocol() {
        // Posts category_id 2; the returned name and content are opened in a web view with a white
        // bar and a black back icon.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d63befcb25d9"));
        builder.addParam("category_id", 2);
        builder.build().postAsync(new ICallback<MyBaseResponse<RechargeProtocolBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RechargeProtocolBean> data) {
                if (null == data) {

                    return;
                }

                if (null == data.data) {

                    return;
                }

                RechargeProtocolBean result = (RechargeProtocolBean) data.data;
                BaseGoto.toWebView(mActivity, result.getName(), result.getContent(), R.color.white, R.mipmap.ic_back_black, false);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
