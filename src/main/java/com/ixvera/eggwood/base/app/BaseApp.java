/*
 * Abstract Application that declares two setup hooks, one for the app module and one for its SDKs,
 * for subclasses to implement.
 */
package com.ixvera.eggwood.base.app;

import android.app.Application;

public abstract class BaseApp extends Application {

    /**
     * 初始化App模块的信息
     *
     * @param application 上下文
     */
    public abstract void initModuleApp(Application application);

    /**
     * 初始化模块的sdk
     *
     * @param application
     */
    public abstract void initSdk(Application application);

}
