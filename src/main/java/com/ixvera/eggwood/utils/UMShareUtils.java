/*
 * Wraps the Umeng Share SDK behind one lazily created instance. Every web-link share method fixes
 * a platform and passes its arguments to shareWeb, which builds a UMWeb and sends it with a
 * ShareAction. The mini-program share builds a UMMin for WeChat instead. Both attach
 * shareListener, which turns the SDK's result, error and cancel callbacks into text for the
 * caller. authWx instead hands the SDK's own UMAuthListener callbacks straight to the caller.
 */
package com.ixvera.eggwood.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvera.base.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Umeng Share: WeChat sign-in and web-link shares to WeChat, moments, QQ, Qzone and Weibo. Each
 * share reports its outcome as one line of text.
 */
public class UMShareUtils {

    /**
     * Gets the text of a share's outcome: success, failure followed by the error's message, or
     * cancelled.
     */
    public interface OnShareInfoListener {
        void onInfo(String info);
    }

    /**
     * The class holds no fields of its own, so one shared instance serves every caller.
     */
    private static UMShareUtils instance;

    public static UMShareUtils getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (UMShareUtils.class) {
                if (instance == null) {
                    instance = new UMShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 微信授权登录：授权结果（用户资料）交给 listener。
     */
    public void authWx(Activity activity, UMAuthListener listener) {
        // Without WeChat installed, the call returns after a toast and listener is never called.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show(activity, "请先安装微信");
            return;
        }
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    public void shareUMWebToWx(Activity activity, String url, String title, String desc, String thumb, int thumbRes, OnShareInfoListener listener) {
        // Each of these five public methods differs only in the platform it passes to shareWeb.
        shareWeb(activity, SHARE_MEDIA.WEIXIN, url, title, desc, thumb, thumbRes, listener);
    }

    public void shareUMWebToWxCircle(Activity activity, String url, String title, String desc, String thumb, int thumbRes, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN_CIRCLE, url, title, desc, thumb, thumbRes, listener);
    }

    public void shareUMWebToQQ(Activity activity, String url, String title, String desc, String thumb, int thumbRes, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.QQ, url, title, desc, thumb, thumbRes, listener);
    }

    public void shareUMWebToQQZONE(Activity activity, String url, String title, String desc, String thumb, int thumbRes, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.QZONE, url, title, desc, thumb, thumbRes, listener);
    }

    public void shareUMWebToSINA(Activity activity, String url, String title, String desc, String thumb, int thumbRes, OnShareInfoListener listener) {
        shareWeb(activity, SHARE_MEDIA.SINA, url, title, desc, thumb, thumbRes, listener);
    }

    /**
     * 分享小程序到微信好友：userName 为小程序原始 id，path 为小程序页面；url 是低版本微信打开的网页。
     */
    public void shareUMWebToWEIXIN(Activity activity, String url, String title, String desc, String thumb, int thumbRes,
                                   String userName, String path, OnShareInfoListener listener) {
        UMMin min = new UMMin(url);
        min.setTitle(title);
        min.setDescription(desc);
        min.setThumb(image(activity, thumb, thumbRes));
        min.setUserName(userName);
        min.setPath(path);
        // Always shared to WeChat friends, as SHARE_MEDIA.WEIXIN.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(min).setCallback(shareListener(listener)).share();
    }

    private void shareWeb(Activity activity, SHARE_MEDIA platform, String url, String title, String desc, String thumb, int thumbRes,
                          OnShareInfoListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(image(activity, thumb, thumbRes));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener(listener)).share();
    }

    /** The picture by URL, or the given resource when there is no URL. */
    private UMImage image(Activity activity, String thumb, int thumbRes) {
        // A thumb that is null or "" gives new UMImage(activity, thumbRes). Any non-empty thumb
        // string builds the image from that string, and thumbRes is then ignored.
        return TextUtils.isEmpty(thumb) ? new UMImage(activity, thumbRes) : new UMImage(activity, thumb);
    }

    private UMShareListener shareListener(final OnShareInfoListener listener) {
        return new UMShareListener() {
            // Nothing is reported when a share starts; the caller hears only how it ended.
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                listener.onInfo("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                listener.onInfo("分享失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onInfo("分享已取消");
            }
        };
    }
}
