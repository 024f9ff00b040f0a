package com.ixvera.eggwood;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.aria.core.Aria;
import com.ixvera.eggwood.base.app.BaseApplication;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.eggwood.intercept.TokenInterceptor;
import com.ixvera.network.noHttp.core.NetSetting;
import com.umeng.socialize.PlatformConfig;

/**
 * The app's Application. Sets up what every screen needs before the first one opens: the router,
 * the network module with the expired-token check, the stored token's headers and the share
 * platforms. The SDKs that need the user's consent start later, in initSdk (SplashActivity).
 */
public class AppApplication extends BaseApplication {

    public static AppApplication instance;
    /**
     * Play order of the player: 0 loop the list, 1 in order, 2 loop one.
     */
    public static int mRepeatType = 0;
    public static boolean isReset;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        // downloads: tasks are also created from objects that are no screen (download threads, the download sheet)
        Aria.init(this);
        NetSetting.getInstance().setNetworkInterceptor(new TokenInterceptor());
        CommonConfig.setHeaders();
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "YOUR_SINA_REDIRECT_URL");
    }
}
