/*
 * Shows the invite screen. It fills in the signed-in user's invite code from the account, then
 * sends two independent requests: one for the QR code and invite link, and one for the users
 * already invited. The view fields are filled by ButterKnife.bind in onCreate, and the back row
 * leaves through onBackPressed.
 */
package com.ixvera.eggwood.mine.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.mine.invite.adapter.InviteListAdapter;
import com.ixvera.eggwood.mine.invite.bean.InviteBean;
import com.ixvera.eggwood.mine.invite.bean.InviteListDataBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 邀请好友：邀请码、邀请二维码与链接，以及已邀请的用户
 */
public class InviterActivity extends BaseActivity {
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_invite_url)
    TextView tvInviteUrl;
    @BindView(R.id.rcv_invite)
    RecyclerView rcvInvite;

    /**
     * Created in initViewsAndEvents before getMyInvite is sent, so the reply's callback always
     * finds it.
     */
    private InviteListAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_inviter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("邀请好友");
        tvInviteCode.setText("邀请码：" + AccountManger.getInstance().getUserInfo().getInvite_code());
        rcvInvite.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InviteListAdapter();
        rcvInvite.setAdapter(mAdapter);
        // The two requests do not depend on each other, so their replies may arrive in either
        // order.
        getInvite();
        getMyInvite();
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        onBackPressed();
    }

    // 邀请二维码与链接
    private void getInvite() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl(RequestApi.URL_INVITE))
                .build().postAsync(new ICallback<MyBaseResponse<InviteBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<InviteBean> data) {
                // tvInviteUrl becomes null once the bindings are cleared, so this check skips a
                // reply that arrives after that. ivQrcode is cleared at the same moment, so it is
                // covered too.
                if (data != null && data.data != null && tvInviteUrl != null) {
                    ImageLoader.loadNetImage(mActivity, data.data.getQrcode_url(), R.mipmap.ic_default_base, ivQrcode);
                    // The concatenation hands setText a String built from whatever value getUrl
                    // returns.
                    tvInviteUrl.setText("" + data.data.getUrl());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    // 已邀请的用户
    private void getMyInvite() {
        // Asks for page 1 with 9999 rows so that the whole list comes in one reply; no further
        // pages are ever requested.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl(RequestApi.URL_MY_INVITE))
                .addParam("page", 1)
                .addParam("list_rows", 9999)
                .build().postAsync(new ICallback<MyBaseResponse<InviteListDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<InviteListDataBean> data) {
                if (data != null && data.data != null) {
                    mAdapter.addNewData(data.data.getData());
                }
                // Set after every successful reply, including one without data, so an empty answer
                // shows the no-data layout. A failed request leaves the list blank with no empty
                // view.
                mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
