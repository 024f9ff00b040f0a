/*
 * Shows the "mine" tab: a profile header for a logged-in user, or a login prompt, plus menu
 * entries that open other screens. onStart fetches the unread-message count for the badge.
 * onResume fetches the user's details, stores them in the AccountManger singleton and then calls
 * setData, which redraws the header from that stored copy. onClick sends most entries to
 * LoginsActivity when nobody is logged in. Otherwise it opens a native activity, or opens a page
 * path through UniUtil, in some cases with query parameters taken from the stored user info. Login
 * state is read fresh from AccountManger on every check.
 */
package com.ixvera.eggwood.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.eggwood.drama.DownloadDramaActivity;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.message.NoticeCenterActivity;
import com.ixvera.eggwood.mine.expression.EmojActivity;
import com.ixvera.eggwood.mine.history.MineListenActivity;
import com.ixvera.eggwood.mine.invite.InviterActivity;
import com.ixvera.eggwood.mine.member.MemberUpActivity;
import com.ixvera.eggwood.mine.settings.SettingActivity;
import com.ixvera.eggwood.mine.wallet.RechargeActivity;
import com.ixvera.eggwood.utils.UniUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class MineWoodFragment extends BaseFragment {
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.ll_login_info)
    LinearLayout llLoginInfo;
    @BindView(R.id.rl_user_view)
    RelativeLayout rlUserView;
    /**
     * Unread badge. It is hidden with INVISIBLE rather than GONE, so its space in the layout stays
     * reserved.
     */
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ic_head)
    CircleImageView icHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.tv_binge)
    TextView tvBinge;
    @BindView(R.id.tv_purchased)
    TextView tvPurchased;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_opinion)
    TextView tvOpinion;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_setting)
    ImageView tvSetting;
    @BindView(R.id.ll_user_details)
    LinearLayout llUserDetails;
    @BindView(R.id.tv_egg_num)
    TextView tvEggNum;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_expression)
    TextView tvExpression;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        addTopMargin(llytTitle);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts; a logged-out user gets the badge hidden instead of a
        // request. The null check avoids a crash if the view is not bound yet.
        if (AccountManger.getInstance().isLogin()) {
            getMsgUnreadNum();  // 获取未读消息
        } else {
            if (tvMessage != null) tvMessage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the ids listed here reach this handler; an id missing from this list does nothing even
     * if it has a case below.
     */
    @OnClick({R.id.cl_notice, R.id.tv_history, R.id.tv_purchased,
            R.id.tv_renew, R.id.tv_binge, R.id.tv_problem, R.id.tv_invitation, R.id.tv_login, R.id.tv_download,
            R.id.tv_opinion, R.id.tv_wallet, R.id.tv_comment, R.id.tv_setting, R.id.tv_expression, R.id.ic_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_notice:    // 通知消息
                if (AccountManger.getInstance().isLogin()) {
                    openActivity(NoticeCenterActivity.class);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_history:   // 历史记录
                // History, common questions and downloads open without a login check, unlike the
                // other entries.
                openActivity(MineListenActivity.class);
                break;
            case R.id.tv_purchased: //已购记录
                if (AccountManger.getInstance().isLogin()) {
                    UniUtil.getInstance().intentActivity(getActivity(), "/pages/user/user/buy/index");
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_renew:
                if (AccountManger.getInstance().isLogin()) {
                    openActivity(MemberUpActivity.class);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_binge: //补番连追
                if (AccountManger.getInstance().isLogin()) {
                    // Opens the same activity as the history entry, but with these two values. The
                    // receiving screen reads them by these exact keys, so renaming a key on one
                    // side breaks it.
                    Bundle bundle = new Bundle();
                    bundle.putInt("Tab_Position", 1);
                    bundle.putInt("Child_Tab_Position", -1);
                    openActivity(MineListenActivity.class, bundle);

                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_problem:   // 常问问题
                UniUtil.getInstance().intentActivity(getActivity(), "/pages/index/common-question/common-question/index");
                break;
            case R.id.tv_opinion:   // 意见反馈
                if (AccountManger.getInstance().isLogin()) {
                    UniUtil.getInstance().intentActivity(getActivity(), "/pages/index/setting/feedback/index");
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_invitation://邀请好友
                if (AccountManger.getInstance().isLogin()) {
                    openActivity(InviterActivity.class);
                } else {
                    openActivity(LoginsActivity.class);

                }

                break;
            case R.id.tv_wallet:    // 我的钱包
                if (AccountManger.getInstance().isLogin()) {
                    openActivity(RechargeActivity.class);
                } else {
                    openActivity(LoginsActivity.class);

                }

                break;
            // The avatar and the login text share one branch: they open the profile page when
            // logged in, or the login screen otherwise.
            case R.id.ic_head:
            case R.id.tv_login:
                if (AccountManger.getInstance().isLogin()) {
                    // Builds the path as "/pages/user/user/info/index?mobile=<mobile>&id=<invite
                    // code>" from the stored user info, appending the values directly with no
                    // encoding step.
                    UniUtil.getInstance().intentActivity(getActivity(), "/pages/user/user/info/index" + "?mobile=" + AccountManger.getInstance().getUserInfo().get_mobile()
                            + "&id=" + AccountManger.getInstance().getUserInfo().invite_code);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_setting:   // 设置页面
                if (AccountManger.getInstance().isLogin()) {
                    openActivity(SettingActivity.class);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_comment:   // 编辑签名
                if (AccountManger.getInstance().isLogin()) {
                    // Passes the current signature as the data parameter together with type=2, for
                    // example "...autograph/index?data=<signature>&type=2".
                    UniUtil.getInstance().intentActivity(getActivity(), "/pages/user/user/autograph/index" + "?data=" + AccountManger.getInstance().getUserInfo().getAutograph() + "&type=2");
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.tv_download://下载
                openActivity(DownloadDramaActivity.class);
                break;
            case R.id.tv_expression://表情包
                if (AccountManger.getInstance().isLogin()) {
                    openActivity(EmojActivity.class);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
        }
    }

    /**
     * Fills the header only when logged in and user info is stored; it never restores the
     * logged-out layout, which onResume handles. It is called after goUserInfo stores a fresh
     * copy.
     */
    public void setData() {
        if (AccountManger.getInstance().isLogin()) {
            llLoginInfo.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            rlUserView.setVisibility(View.VISIBLE);
            UserInfo userInfo = AccountManger.getInstance().getUserInfo();
            if (userInfo != null) {
                ImageLoader.loadNetImage(mActivity, userInfo.getHead_img(), R.mipmap.default_head, icHead);
                tvName.setText("" + userInfo.getUser_nickname());
                if (StringUtils.isEmpty(userInfo.getAutograph())) {
                    tvComment.setText("这个人很懒哦~");
                } else {
                    tvComment.setText("" + userInfo.getAutograph());
                }
                // A null balance shows as "鸡蛋：0" instead of the text null.
                tvEggNum.setText(userInfo.getUser_money() == null ? "鸡蛋：0" : "鸡蛋：" + userInfo.getUser_money());

                // For example, user_level 0 shows the "开会员  享权益" prompt with "立即开通" and hides the
                // VIP icon. Level 1 or higher shows the expiry time followed by "到期" with "立即续费".
                if (userInfo.getUser_level() >= 1) {  // 会员
                    tvDate.setText(userInfo.getVip_last_time() + "到期");

                    tvRenew.setText("立即续费");
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    tvDate.setText("开会员  享权益");
                    tvRenew.setText("立即开通");
                    ivVip.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fetches the user's details on every resume while logged in. A failure, or a response without
     * data, changes nothing, so the header keeps whatever it showed before.
     */
    private void goUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5c78c4772da97"))
                .build().postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInfo> data) {
                if (data != null && data.data != null) {
                    // The order matters: the user info is stored before setHeaders and setData
                    // run, because setData reads from AccountManger and not from this response.
                    AccountManger.getInstance().updateUserInfo(data.data);
                    CommonConfig.setHeaders();
                    setData();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 获取未读取消息个数
     */
    private void getMsgUnreadNum() {
        // Asks for the unread count as a string and updates the badge only when the response code
        // is 1 and the data is non-empty. A failure, or any other response, leaves the badge as it
        // was.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5ff58503a5ab7"))
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                if (data != null && data.code == 1) {
                    if (tvMessage != null && !StringUtils.isEmpty(data.data)) {
                        tvMessage.setVisibility(View.VISIBLE);
                        // For example, "120" shows "+99", and 99 itself also shows "+99". "0"
                        // hides the badge, and "5" shows "5".
                        if (StringUtils.toInt(data.data) >= 99) {
                            tvMessage.setText("+99");
                        } else {
                            if (StringUtils.toInt(data.data) == 0) {
                                tvMessage.setVisibility(View.INVISIBLE);
                            } else {
                                tvMessage.setText("" + data.data);
                            }
                        }

                    }

                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is re-synced on every resume, so a login or logout made on another screen
        // shows up when the user returns. When logged out, the header falls back to the login
        // prompt and the default avatar.
        if (AccountManger.getInstance().isLogin()) {
            goUserInfo();
        } else {
            llLoginInfo.setVisibility(View.GONE);
            rlUserView.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            icHead.setImageResource(R.mipmap.default_head);
        }
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }
}
