/*
 * Shows a bottom-anchored share sheet for one drama, offering four social share targets, a
 * copy-link action, a report flow, a history screen and a timing event. The constructor stores the
 * share payload and drama id, and show() attaches the popup to the activity's decor view. The
 * bound onClick closes the popup and then dispatches on the tapped view's id. Share items hand the
 * stored payload to the UMShareUtils singleton and toast whatever status text its listener
 * reports. The report item fetches report items from the server and opens ReportDialog only once
 * that request succeeds with code 1.
 */
package com.ixvera.eggwood.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.drama.bean.ReportItemBean;
import com.ixvera.eggwood.drama.dialog.ReportDialog;
import com.ixvera.eggwood.mine.history.EditHistoryActivity;
import com.ixvera.eggwood.utils.UMShareUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareChangePop extends BasePopup {
    @BindView(R.id.tv_more_wx)
    TextView tvMoreWx;
    @BindView(R.id.tv_more_moments)
    TextView tvMoreMoments;
    @BindView(R.id.tv_more_qq)
    TextView tvMoreQq;
    @BindView(R.id.tv_more_sina)
    TextView tvMoreSina;
    @BindView(R.id.tv_timing)
    TextView tvTiming;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_more_close)
    TextView tvMoreClose;
    /**
     * Share payload that the constructor overwrites in full. shareUrl is both the web link sent to
     * each platform and the text the copy-link item puts on the clipboard.
     */
    private String shareUrl = "http://www.baidu.com";
    private String title, description = "撒旦计划";
    private String thumb;
    /**
     * Id of the drama being shared; it is forwarded only to ReportDialog.
     */
    private String dramaId;

    /**
     * Every argument is stored as given, with no null or empty check, so whatever the caller
     * passes reaches the share calls and the clipboard as is. The 1 passed to the base class is
     * kept unchanged.
     */
    public ShareChangePop(Activity activity, String dramaId, String title, String shareUrl, String thumb, String description) {
        super(activity, 1);
        this.dramaId = dramaId;
        this.title = title;
        this.shareUrl = shareUrl;
        this.thumb = thumb;
        this.description = description;
    }

    public void show() {
        // Anchoring to the decor view with BOTTOM gravity and zero offsets places the sheet along
        // the bottom edge of the activity's window, so the activity's window must already be
        // attached when this runs.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @OnClick({R.id.tv_more_moments, R.id.tv_more_wx, R.id.tv_more_qq, R.id.tv_more_sina, R.id.tv_report,
            R.id.tv_timing, R.id.tv_history, R.id.tv_link, R.id.tv_more_close})
    public void onClick(View view) {
        // Dismissing before the switch means every item first removes the popup. This includes the
        // close item, which has no case of its own and is handled by this line alone. As a result,
        // the popup is gone before any dialog or screen opened below appears.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_more_moments://朋友圈
                // Each share case sends the same stored payload together with the app logo
                // resource, and shows the listener's info string as a toast. Only the target
                // method differs between cases.
                UMShareUtils.getInstance()
                        .shareUMWebToWxCircle(mActivity, shareUrl, title, description, thumb, R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                            @Override
                            public void onInfo(String info) {
                                ToastUtils.show(mActivity, info);
                            }
                        });
                break;
            case R.id.tv_more_wx://微信好友
                UMShareUtils.getInstance()
                        .shareUMWebToWx(mActivity, shareUrl, title, description, thumb, R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                            @Override
                            public void onInfo(String info) {
                                ToastUtils.show(mActivity, info);
                            }
                        });
                break;
            case R.id.tv_more_qq://QQ
                UMShareUtils.getInstance()
                        .shareUMWebToQQ(mActivity, shareUrl, title, description, thumb, R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                            @Override
                            public void onInfo(String info) {
                                ToastUtils.show(mActivity, info);
                            }
                        });
                break;
            case R.id.tv_more_sina://新浪微博
                UMShareUtils.getInstance()
                        .shareUMWebToSINA(mActivity, shareUrl, title, description, thumb, R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                            @Override
                            public void onInfo(String info) {
                                ToastUtils.show(mActivity, info);
                            }
                        });
                break;
            case R.id.tv_timing:
                // Posts an EventMessage carrying 1 on the default bus; only subscribers registered
                // for that event react, and nothing else happens here.
                EventBus.getDefault().post(new EventMessage<>(1));
                break;
            case R.id.tv_history:
                // SINGLE_TOP reuses an EditHistoryActivity already at the top of the task instead
                // of stacking a second copy.
                mActivity.startActivity(new Intent(mActivity, EditHistoryActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case R.id.tv_report://举报
                // Asynchronous: the report dialog appears only after the server answers, and the
                // popup is already dismissed by then.
                getReportList();
                break;
            case R.id.tv_link://复制链接
                // Copies the raw shareUrl; the success toast is shown without checking the copy
                // result.
                StringUtils.copyToClipBoard(mActivity, shareUrl);
                ToastUtils.show(mActivity, "复制成功");
                break;
        }
    }

    /**
     * Fetches report items asynchronously and opens ReportDialog for dramaId with them. A null
     * response, or any code other than 1, shows nothing, and onFail is empty, so a failed request
     * gives no visible feedback. Example: a code 1 response with three items opens the dialog with
     * the first item preselected, and an empty list still opens the dialog with nothing selected.
     */
    private void getReportList() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5f69f1f763654"))
                .build().postAsync(new ICallback<MyBaseResponse<List<ReportItemBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<ReportItemBean>> listMyBaseResponse) {
                if (listMyBaseResponse != null) {
                    if (listMyBaseResponse.code == 1) {
                        if (listMyBaseResponse.data.size() > 0) {
                            // Preselecting the first entry gives the dialog a default choice
                            // before the user taps one.
                            listMyBaseResponse.data.get(0).setSelect(true);
                        }
                        new ReportDialog(mActivity, dramaId, listMyBaseResponse.data).show();
                    }
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_change;
    }
}
