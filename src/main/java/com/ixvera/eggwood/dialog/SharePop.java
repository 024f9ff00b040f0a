/*
 * Shows a bottom-anchored share sheet for a plain web link, without drama-specific actions. As in
 * the drama variant, onClick dismisses first and then switches on the tapped view's id. Here five
 * share targets and a copy-link item are offered. The WeChat friend item shares through
 * shareUMWebToWEIXIN with extra mini-program arguments instead of a plain web share.
 */
package com.ixvera.eggwood.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.utils.UMShareUtils;

public class SharePop extends BasePopup {

    @BindView(R.id.tv_more_title)
    TextView tvMoreTitle;
    @BindView(R.id.iv_more_close)
    ImageView ivMoreClose;
    @BindView(R.id.tv_more_wx)
    TextView tvMoreWx;
    @BindView(R.id.tv_more_moments)
    TextView tvMoreMoments;
    @BindView(R.id.tv_more_qq)
    TextView tvMoreQq;
    @BindView(R.id.tv_more_sina)
    TextView tvMoreSina;
    @BindView(R.id.tv_more_zone)
    TextView tvMoreZone;
    @BindView(R.id.tv_more_copy)
    TextView tvMoreCopy;


    /**
     * Share payload that the constructor overwrites. shareUrl also feeds the copy item and the
     * mini-program path.
     */
    private String shareUrl = "http://www.baidu.com";
    private String title, description = "撒旦计划";
    private String thumb;

    /**
     * Takes no drama id, which is why this popup has no report or history items. The values are
     * stored unchecked.
     */
    public SharePop(Activity activity, String title, String shareUrl, String thumb, String description) {
        super(activity, 1);
        this.title = title;
        this.shareUrl = shareUrl;
        this.thumb = thumb;
        this.description = description;
    }

    /**
     * Anchored to the decor view at the bottom edge, the same way as ShareChangePop.
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @OnClick({R.id.iv_more_close, R.id.tv_more_moments, R.id.tv_more_wx, R.id.tv_more_qq, R.id.tv_more_sina,
            R.id.tv_more_zone, R.id.tv_more_copy})
    public void onClick(View view) {
        // Dismiss runs for every item. The close icon has no case of its own and relies on this
        // line alone.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_more_moments://朋友圈
                UMShareUtils.getInstance().shareUMWebToWxCircle(mActivity, shareUrl, title, description, thumb, R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                    @Override
                    public void onInfo(String info) {
                        ToastUtils.show(mActivity, info);
                    }
                });
                break;
            case R.id.tv_more_wx://微信好友
                // Besides the web fields, this passes a mini-program id and a page path whose
                // shareCode is the value StringUtils reads for the "id" parameter of shareUrl. If
                // that value were 42, the path would end in shareCode=42.
                UMShareUtils.getInstance()
                        .shareUMWebToWEIXIN(mActivity, shareUrl, title, description, thumb, R.mipmap.ic_logo,
                                "YOUR_MINI_PROGRAM_ID", "/pages/tab/home/shopindex/index?shareCode=" + StringUtils.readValueFromUrlStrByParamName(shareUrl, "id"),
                                new UMShareUtils.OnShareInfoListener() {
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
                UMShareUtils.getInstance().shareUMWebToSINA(mActivity, shareUrl, title, description, thumb, R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                    @Override
                    public void onInfo(String info) {
                        ToastUtils.show(mActivity, info);
                    }
                });
                break;
            // The QQ Zone target exists only in this popup; it uses the same payload and toast
            // handling as the others.
            case R.id.tv_more_zone:
                UMShareUtils.getInstance().shareUMWebToQQZONE(mActivity, shareUrl, title, description, thumb, R.mipmap.ic_logo, new UMShareUtils.OnShareInfoListener() {
                    @Override
                    public void onInfo(String info) {
                        ToastUtils.show(mActivity, info);
                    }
                });
                break;
            case R.id.tv_more_copy:
                // Copies shareUrl and shows the success toast without checking the result.
                StringUtils.copyToClipBoard(mActivity, shareUrl);
                ToastUtils.show(mActivity, "复制成功");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_controller;
    }
}
