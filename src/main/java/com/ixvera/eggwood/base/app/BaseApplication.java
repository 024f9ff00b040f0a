/*
 * On creation, calls initModuleApp, which stores the application and its context in static fields
 * for code that has no Context. initSdk starts Tencent Bugly crash reporting for the given
 * application.
 */
package com.ixvera.eggwood.base.app;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class BaseApplication extends BaseApp {

    public static Context mContext;
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        BaseApplication.instance = application;
        BaseApplication.mContext = application.getApplicationContext();

    }


    @Override
    public void initSdk(Application application) {
        CrashReport.initCrashReport(application,"YOUR_BUGLY_APP_ID",false);
    }
}
