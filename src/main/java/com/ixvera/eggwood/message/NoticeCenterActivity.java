/*
 * Shows a paged list of notices under three tabs (comment, like and system), each tied to a
 * msgtype value sent to the server. A tab click or pull-to-refresh resets page to 1 and calls
 * getMessageList; load-more raises page and calls it again, and the callback either starts the
 * list afresh or appends to it. The fields page, msgtype, mAdapter and requestSeq are shared
 * between these handlers and the async callbacks, which read them when the reply arrives, not when
 * the request was sent. Item clicks open detail, audition, web or player screens depending on the
 * type, and the delete button removes a message and then reloads the first page and the unread
 * badges. On each onStart the screen also posts getMsgReadAll's request and ignores the reply.
 */
package com.ixvera.eggwood.message;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.drama.EvaluationDetailsActivity;
import com.ixvera.eggwood.message.adapter.MessageListAdapter;
import com.ixvera.eggwood.message.bean.MessageBean;
import com.ixvera.eggwood.message.bean.MessageDataBean;
import com.ixvera.eggwood.message.bean.MsgNumBean;
import com.ixvera.eggwood.mine.audition.MyAuditionActivity;
import com.ixvera.eggwood.play.PlayerActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NoticeCenterActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rcvMessage;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Replaced by adapter() on every tab switch, which drops the old tab's rows; the click
     * listener and callbacks always read the current instance.
     */
    private MessageListAdapter mAdapter;
    /**
     * 1-based page number sent to the server; 1 means the list is being started afresh.
     */
    private int page = 1;
    private int msgtype = 6;//消息类型：1系统 6评论 7点赞
    /**
     * Counts list requests. Each call to getMessageList takes the next value, so a late reply from
     * an older request can be recognised and dropped.
     */
    private int requestSeq;

    @BindView(R.id.tv_tab_message_comment)
    TextView tvTabMessageComment;
    @BindView(R.id.message_comment_view_selected)
    View messageCommentViewSelected;
    @BindView(R.id.tv_message_comment)
    TextView tvMessageComment;
    @BindView(R.id.rl_message_comment)
    ConstraintLayout rlMessageComment;

    @BindView(R.id.tv_tab_message_zan)
    TextView tvTabMessageZan;
    @BindView(R.id.message_zan_view_selected)
    View messageZanViewSelected;
    @BindView(R.id.tv_message_zan)
    TextView tvMessageZan;
    @BindView(R.id.rl_message_zan)
    ConstraintLayout rlMessageZan;

    @BindView(R.id.tv_tab_message_system)
    TextView tvTabMessageSystem;
    @BindView(R.id.message_system_view_selected)
    View messageSystemViewSelected;
    @BindView(R.id.tv_message_system)
    TextView tvMessageSystem;
    @BindView(R.id.rl_message_system)
    ConstraintLayout rlMessageSystem;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice_center;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("通知中心");
        // Vertical linear list; set once here and reused by every adapter built later.
        rcvMessage.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the first getMessageList, whose callback fills it.
        adapter();
        // Load-more raises page before requesting, and refresh resets it to 1. getMessageList reads
        // page in its callback to choose which finish call to make.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMessageList();
            }
        });
        // The first load uses the defaults: page 1 of the comment tab (msgtype 6).
        getMessageList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, including a return from a detail screen; both callbacks are
        // empty, so neither outcome shows in the UI.
        getMsgReadAll();
    }

    @OnClick({R.id.rl_back, R.id.rl_message_system, R.id.rl_message_zan, R.id.rl_message_comment})
    public void onViewClicked(View view) {
        // Each tab case follows the same order: highlight, reset page, set msgtype, rebuild the
        // adapter, then load. msgtype must be set before adapter(), which reads it to pick the row
        // layout, and before getMessageList, which sends it.
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_message_system:
                // Tab indexes differ from msgtype values: index 2 is system (1), index 1 is like
                // (7) and index 0 is comment (6).
                setTabSelected(2);
                page = 1;
                msgtype = 1;
                adapter();
                getMessageList();
                break;
            case R.id.rl_message_zan:
                setTabSelected(1);
                page = 1;
                msgtype = 7;
                adapter();
                getMessageList();
                break;
            case R.id.rl_message_comment:
                setTabSelected(0);
                page = 1;
                msgtype = 6;
                adapter();
                getMessageList();
                break;
        }
    }

    private void adapter() {
        // Only the system type (1) gets item_message_list2; comment and like share
        // item_message_list.
        mAdapter = new MessageListAdapter(msgtype == 1 ? R.layout.item_message_list2 : R.layout.item_message_list);
        // Every tab switch comes here with the same list view: the divider is added once only.
        if (rcvMessage.getItemDecorationCount() == 0) {
            ListItemDecoration itemDecoration = new ListItemDecoration(this, RecyclerView.VERTICAL);
            itemDecoration.setDrawable(getDrawable(R.drawable.recycle_divider));
            rcvMessage.addItemDecoration(itemDecoration);
        }
        // Setting a new adapter on the same RecyclerView swaps the rows at once; the old adapter's
        // data is not carried over.
        rcvMessage.setAdapter(mAdapter);
        // The listener reads msgtype and mAdapter when tapped, not when it is set. Each tab switch
        // builds a new adapter with its own listener, so both match the rows shown.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_content:
                        // Comment rows open their detail by target_id, while like rows below use
                        // comment_id; both pass series_no.
                        if (msgtype == 6) {
                            //去剧评详情
                            Bundle bundle = new Bundle();
                            bundle.putString("Comment_ID", mAdapter.getData().get(position).getTarget_id() + "");
                            bundle.putString("seriesNo", mAdapter.getData().get(position).getSeries_no());
                            openActivity(EvaluationDetailsActivity.class,bundle);
                        } else if (msgtype == 7) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Comment_ID", mAdapter.getData().get(position).getComment_id() + "");
                            bundle.putString("seriesNo", mAdapter.getData().get(position).getSeries_no());
                            openActivity(EvaluationDetailsActivity.class,bundle);

                        } else if (msgtype == 1 || msgtype == 0) {
                            //系统消息：试听页、网页或短剧播放
                            if (mAdapter.getData().get(position).getMsg_type() == 2) {
                                openActivity(MyAuditionActivity.class);
                            } else {
                                if (TextUtils.isEmpty(mAdapter.getData().get(position).getTarget_id())) {
                                    BaseGoto.toWebView(mActivity, mAdapter.getData().get(position).getTitle(), mAdapter.getData().get(position).getContent(),
                                            R.color.white, R.mipmap.ic_back_black, false);
                                } else {
                                    Bundle bu = new Bundle();
                                    bu.putString("dramaId", mAdapter.getData().get(position).getTarget_id() + "");
                                    openActivity(PlayerActivity.class, bu);
                                }

                            }
                        }
                        break;
                    case R.id.tv_del:
                        // Deletes by the row's id. The list is not changed locally; getDelMsg
                        // reloads it on success.
                        getDelMsg(mAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
    }

    public void setTabSelected(int index) {
        // The selected tab gets a visible indicator and #333333 bold text. The other two get an
        // INVISIBLE indicator, which keeps its space, and #999999 normal text. An index outside
        // 0..2 changes nothing.
        switch (index) {
            case 0:
                messageCommentViewSelected.setVisibility(View.VISIBLE);
                tvTabMessageComment.setTextColor(Color.parseColor("#333333"));
                tvTabMessageComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                messageZanViewSelected.setVisibility(View.INVISIBLE);
                tvTabMessageZan.setTextColor(Color.parseColor("#999999"));
                tvTabMessageZan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                messageSystemViewSelected.setVisibility(View.INVISIBLE);
                tvTabMessageSystem.setTextColor(Color.parseColor("#999999"));
                tvTabMessageSystem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                messageCommentViewSelected.setVisibility(View.INVISIBLE);
                tvTabMessageComment.setTextColor(Color.parseColor("#999999"));
                tvTabMessageComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                messageZanViewSelected.setVisibility(View.VISIBLE);
                tvTabMessageZan.setTextColor(Color.parseColor("#333333"));
                tvTabMessageZan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                messageSystemViewSelected.setVisibility(View.INVISIBLE);
                tvTabMessageSystem.setTextColor(Color.parseColor("#999999"));
                tvTabMessageSystem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                messageCommentViewSelected.setVisibility(View.INVISIBLE);
                tvTabMessageComment.setTextColor(Color.parseColor("#999999"));
                tvTabMessageComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                messageZanViewSelected.setVisibility(View.INVISIBLE);
                tvTabMessageZan.setTextColor(Color.parseColor("#999999"));
                tvTabMessageZan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                messageSystemViewSelected.setVisibility(View.VISIBLE);
                tvTabMessageSystem.setTextColor(Color.parseColor("#333333"));
                tvTabMessageSystem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    private void getMessageList() {
        // Captured for each call, so each callback returns at once when a newer request has raised
        // requestSeq. Example: a comment-tab request takes 3, then the user taps likes, which
        // takes 4; the late reply for 3 is ignored, so it can't add comment rows to the likes
        // adapter.
        final int seq = ++requestSeq;
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6139d89602af8"))
                .addParam("msgtype", msgtype)
                .addParam("page", page)
                .addParam("list_rows", 15)
                .build()
                .postAsync(new ICallback<MyBaseResponse<MessageDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MessageDataBean> messageDataBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Whatever the outcome, the spinner started for this page is finished:
                        // page 1 maps to refresh, and higher pages map to load-more.
                        if (messageDataBean != null && messageDataBean.data != null) {
                            if (page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                        } else {
                            if (page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                            // A reply without data leaves the list as it is.
                            return;
                        }

                        // Each item is tagged with the current msgtype. Every change of msgtype is
                        // followed by a new getMessageList, so once the requestSeq check passes,
                        // it still equals the type that was requested.
                        if (page == 1) {
                            for (int i = 0; i < messageDataBean.data.getData().size(); i++) {
                                messageDataBean.data.getData().get(i).setType(msgtype);
                            }
                            // Page 1 goes through addNewData; later pages are appended after the
                            // existing rows with addData.
                            mAdapter.addNewData(messageDataBean.data.getData());
                        } else {
                            for (int i = 0; i < messageDataBean.data.getData().size(); i++) {
                                messageDataBean.data.getData().get(i).setType(msgtype);
                            }
                            mAdapter.addData(messageDataBean.data.getData());
                        }


                        // The empty view is set after the data, so it shows only while the adapter
                        // holds no rows.
                        if (mAdapter != null) {
                            mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // For page 1, the refresh ends as failed. For later pages, page-- undoes
                        // load-more's increment so the next load-more asks for the same page
                        // again. Example: loading page 3 fails, page returns to 2, and the next
                        // pull requests 3.
                        if (page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            page--;
                            srlRefresh.finishLoadMore(false);
                        }
                        // Load-more stays enabled after a failure so the user can retry.
                        srlRefresh.setNoMoreData(false);
                        if (mAdapter != null) {
                            mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                        }
                    }
                });
    }

    /**
     * Reads one count per message type and shows it as a badge on the matching tab; in this class
     * it is called only after a successful delete.
     */
    private void getMsgNum() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5d67ac9454d53"))
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<List<MsgNumBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<MsgNumBean>> response) {

                        // A null, missing or empty list leaves every badge as it was.
                        if (response != null && response.data != null && response.data.size() > 0) {
                            for (int i = 0; i < response.data.size(); i++) {
                                // Only types 1, 6 and 7 have badges; an entry with any other
                                // msg_type is skipped. A count of 0 or less hides the badge with
                                // GONE, which also removes its space.
                                if (response.data.get(i).getMsg_type() == 1) {
                                    //系统
                                    if (response.data.get(i).getNum() > 0) {
                                        // The null checks guard against the reply arriving while a
                                        // badge view is not bound.
                                        if (tvMessageSystem != null) {
                                            tvMessageSystem.setVisibility(View.VISIBLE);
                                            tvMessageSystem.setText(response.data.get(i).getNum() + "");
                                        }
                                    } else {
                                        if (tvMessageSystem != null) {
                                            tvMessageSystem.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (response.data.get(i).getMsg_type() == 6) {
                                    //评论
                                    if (response.data.get(i).getNum() > 0) {
                                        if (tvMessageComment != null) {
                                            tvMessageComment.setVisibility(View.VISIBLE);
                                            tvMessageComment.setText(response.data.get(i).getNum() + "");
                                        }
                                    } else {
                                        if (tvMessageComment != null) {
                                            tvMessageComment.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (response.data.get(i).getMsg_type() == 7) {
                                    //赞
                                    if (response.data.get(i).getNum() > 0) {
                                        if (tvMessageZan != null) {
                                            tvMessageZan.setVisibility(View.VISIBLE);
                                            tvMessageZan.setText(response.data.get(i).getNum() + "");
                                        }
                                    } else {
                                        if (tvMessageZan != null) {
                                            tvMessageZan.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Failures are silent, and the badges keep their previous state.
                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }

    /**
     * Deletes one message by id. Only code 1 triggers the reload of the list and badges, starting
     * again from page 1, but the server message is toasted for any non-null reply.
     */
    private void getDelMsg(int message_id) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/613ac366c1f20"))
                .addParam("message_id", message_id)
                .build()
                .postAsync(
                        new ICallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                if (baseResponse != null) {
                                    if (baseResponse.code == 1) {
                                        page = 1;
                                        getMessageList();
                                        getMsgNum();
                                    }
                                    toast(baseResponse.msg);
                                }
                            }

                            // A failed delete gives no feedback and leaves the list unchanged.
                            @Override
                            public void onFail(int errorCode, String msg) {

                            }
                        });
    }

    /**
     * Posts with no parameters; both callbacks are empty, so nothing on this screen depends on the
     * reply.
     */
    private void getMsgReadAll() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5ff58a95ddc0b"))
                .build()
                .postAsync(
                        new ICallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {

                            }

                            @Override
                            public void onFail(int errorCode, String msg) {

                            }
                        });
    }

    /**
     * Sends one message_id; as in getMsgReadAll, neither callback does anything with the outcome.
     */
    private void getMsgRead(int message_id) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/613abf6788158"))
                .addParam("message_id", message_id)
                .build()
                .postAsync(
                        new ICallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {

                            }

                            @Override
                            public void onFail(int errorCode, String msg) {

                            }
                        });
    }

}
