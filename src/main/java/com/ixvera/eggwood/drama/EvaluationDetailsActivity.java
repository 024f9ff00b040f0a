/*
 * Shows one comment with its paged list of replies and lets the user like the comment or a reply
 * and post a new reply. getBundleData reads the comment id and series number. initViewsAndEvents
 * wires the reply adapter and the pull-to-refresh control, then fetches page 1. getCommentDetail
 * asks the server for the current page; on success it stores the result and calls
 * setCommentDetailData, which fills the header and either replaces or appends replies depending on
 * page. addComment and likeComment send their changes to the server and then post a
 * RefreshCommentEvent on EventBus, so other listeners can reload.
 */
package com.ixvera.eggwood.drama;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.drama.adapter.EvaluationDetailsAdapter;
import com.ixvera.eggwood.event.RefreshCommentEvent;
import com.ixvera.eggwood.play.bean.CommentChildBean;
import com.ixvera.eggwood.play.bean.CommentDetailBean;
import com.ixvera.eggwood.play.dialog.BarrageInputPop;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class EvaluationDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_comment_nick_name)
    TextView tvCommentNickName;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.rv_speed)
    RecyclerView rvSpeed;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_comment_view)
    LinearLayout tvCommentView;
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;

    /**
     * Holds the reply rows; each item is a CommentChildBean.
     */
    private EvaluationDetailsAdapter mAdapter;
    /**
     * Id of the comment shown, taken from the "Comment_ID" extra. It is used for the detail
     * request, for liking the main comment, and as the reply target given to the input popup.
     */
    private String mCommentId;
    /**
     * The latest detail response, which stays null until the first successful fetch; the
     * main-comment branch of likeComment checks for this.
     */
    private CommentDetailBean mCommentData;
    /**
     * Starts from the "seriesNo" extra and is overwritten by each detail response; addComment
     * sends it.
     */
    private String seriesNo;

    /**
     * One-based reply page. Page 1 replaces the reply list and higher pages append to it. Load
     * more increments page before fetching, and refresh resets it to 1.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluation_details;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // With no extras, both ids stay null.
        if (extras != null) {
            mCommentId = extras.getString("Comment_ID");
            seriesNo = extras.getString("seriesNo");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("评论详情");

        mAdapter = new EvaluationDetailsAdapter();

        // Only the like area inside a reply row acts here. It likes that reply with type 1 and
        // passes the bean, so the callback can update that row in place.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CommentChildBean childBean = (CommentChildBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_praise) {
                    String commentId = childBean.comment_id;
                    likeComment(commentId, 1, childBean);
                }
            }
        });
        rvSpeed.setLayoutManager(new LinearLayoutManager(this));
        rvSpeed.setAdapter(mAdapter);

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                page++;
                getCommentDetail();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                getCommentDetail();
            }
        });

        // Starting at page 1 makes the first response replace the adapter contents.
        page = 1;
        getCommentDetail();
    }


    /**
     * Bound by ButterKnife to five ids. ll_praise here is the like area of the main comment, not
     * of a reply row.
     */
    @OnClick({R.id.rl_back, R.id.ll_praise, R.id.tv_add_view, R.id.ic_add_view, R.id.tv_comment_view})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_praise:
                likeComment(mCommentId, 0, null);
                break;
            // Both of these open the input popup with the flag set to false, while ic_add_view
            // opens it with the flag set to true. In every case the popup returns the text, type
            // and parent id, which go straight to addComment.
            case R.id.tv_add_view:
            case R.id.tv_comment_view:
                new BarrageInputPop(this, 0, false).show(new BarrageInputPop.Back() {
                    @Override
                    public void onBack(String comment, int type, String pid) {
                        addComment(comment, pid, type);
                    }
                }, mCommentId);
                break;
            case R.id.ic_add_view:
                new BarrageInputPop(this, 0, true).show(new BarrageInputPop.Back() {
                    @Override
                    public void onBack(String comment, int type, String pid) {
                        addComment(comment, pid, type);
                    }
                }, mCommentId);
                break;
        }
    }


    /**
     * Fills the header from mCommentData and merges its replies into the list; a null mCommentData
     * leaves everything unchanged.
     */
    public void setCommentDetailData() {
        if (mCommentData != null) {
            ImageLoader.loadNetImage(this, mCommentData.head_img, R.mipmap.ava_default, ivHead);
            tvCommentNickName.setText(mCommentData.user_nickname);
            tvCommentTime.setText(mCommentData.createtime);
            tvPraiseNum.setText(mCommentData.like_count + "");
            if (mCommentData.is_vip == 1) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            // For type 2, content is loaded as a network image into ivComment and the text view is
            // hidden; any other type shows content as text.
            if (mCommentData.type == 2) {
                tvComment.setVisibility(View.GONE);
                ivComment.setVisibility(View.VISIBLE);
                ImageLoader.loadNetImage(this, mCommentData.content, ivComment);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                ivComment.setVisibility(View.GONE);
                tvComment.setText(mCommentData.content);
            }

            if (mCommentData.is_like == 1) {
                ivPraise.setImageResource(R.mipmap.icon_comment_like);
            } else {
                ivPraise.setImageResource(R.mipmap.icon_comment_unlike);
            }
            // If the replies or their data are missing, the reply list keeps what it already
            // shows.
            if (mCommentData.sub_list != null && mCommentData.sub_list.data != null) {
                // Page 1 replaces the list. A later page appends only when it has rows, so an
                // empty page 3 leaves pages 1 and 2 on screen.
                if (page == 1) {
                    mAdapter.addNewData(mCommentData.sub_list.data);
                } else {
                    if (mCommentData.sub_list.data.size() > 0) {
                        mAdapter.addData(mCommentData.sub_list.data);
                    }
                }
            }
        }
    }


    /**
     * 评论详情
     */
    public void getCommentDetail() {
        // Sends comment_id and the current page.
        ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/61388243a19f0"))
                .addParam("comment_id", mCommentId)
                .addParam("page", page)
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<CommentDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CommentDetailBean> data) {
                        // Both spinners are stopped whichever one started the request. The null
                        // check covers a callback that arrives after the views have been cleared.
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                        if (data != null) {
                            // A successful response also refreshes seriesNo, so that a later
                            // addComment uses the series number the server reports.
                            if (data.isSucc() && data.data != null) {
                                if (data.data != null) {
                                    mCommentData = data.data;
                                    seriesNo = mCommentData.series_no;
                                    setCommentDetailData();
                                }
                            } else {
                                // A rejected response shows the server's message and closes the
                                // screen, as does the null response below. onFail only stops the
                                // spinners and keeps the screen open.
                                toast(data.msg);
                                finish();
                            }
                        } else {
                            toast("数据加载失败");
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 发布评论
     */
    public void addComment(String comment, String comment_id, int type) {
        // Posts the reply text under seriesNo, with pid as the parent comment and the type taken
        // from the popup.
        ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/5f2a21192964a"))
                .addParam("series_no", seriesNo)
                .addParam("content", comment)
                .addParam("pid", comment_id)
                .addParam("type", type)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null) {
                            showToast(data.msg);
                            // Only a response with code 1 also posts an EventMessage.
                            if (data.code == 1) {
                                EventBus.getDefault().post(new EventMessage<>(10));
                            }
                            // For any non-null response the replies reload from page 1 and a
                            // RefreshCommentEvent is posted, whatever the code.
                            page = 1;
                            getCommentDetail();
                            EventBus.getDefault().post(new RefreshCommentEvent());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    /**
     * type=0 主评论   type=1 子评论
     */
    public void likeComment(String comment_id, int type, CommentChildBean childBean) {
        // Sends only the comment id. The local like state changes only if the server answers with
        // code 1.
        ProRequest.get(this).setUrl(RequestApi.getUrl("/api/v1/61387c9cdcb40"))
                .addParam("comment_id", comment_id)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null) {
                            if (data.code == 1) {
                                // Type 1 flips the reply bean passed in and redraws the list. For
                                // example, is_like 0 with like_count 5 becomes 1 and 6, and a
                                // second like brings it back to 0 and 5.
                                if (type == 1) {
                                    if (childBean.is_like == 0) {
                                        childBean.is_like = 1;
                                        childBean.like_count++;
                                    } else {
                                        childBean.is_like = 0;
                                        childBean.like_count--;
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else if (mCommentData != null) {
                                    if (mCommentData.is_like == 0) {
                                        mCommentData.is_like = 1;
                                        mCommentData.like_count++;
                                    } else {
                                        mCommentData.is_like = 0;
                                        mCommentData.like_count--;
                                    }

                                    // Only the like icon and count are redrawn, not the whole
                                    // header, so the reply list is left untouched.
                                    if (mCommentData.is_like == 1) {
                                        ivPraise.setImageResource(R.mipmap.icon_comment_like);
                                    } else {
                                        ivPraise.setImageResource(R.mipmap.icon_comment_unlike);
                                    }
                                    tvPraiseNum.setText(mCommentData.like_count + "");
                                }
                            }
                            // Posted for any non-null response, even when the code is not 1 and
                            // nothing changed locally.
                            EventBus.getDefault().post(new RefreshCommentEvent());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
