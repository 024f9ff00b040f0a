/*
 * Common base for the app's screens. On create it makes the status bar translucent, pads an
 * optional rl_status_bar view and injects ARouter fields. Over its lifecycle it attaches, fills or
 * removes a shared floating player view. attachBaseContext wraps the context in the saved
 * language, and a RefreshLanguageEvent recreates the screen so that wrapping runs again. The
 * class- and action-based launch helpers add FLAG_ACTIVITY_SINGLE_TOP and only start anything
 * while the activity is not finishing, and onDestroy cancels network requests by mActivity.
 */
package com.ixvera.eggwood.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.base.event.RefreshLanguageEvent;
import com.ixvera.eggwood.base.floatingview.FloatingMagnetView;
import com.ixvera.eggwood.base.floatingview.FloatingView;
import com.ixvera.eggwood.base.floatingview.MagnetViewListener;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.base.utils.LanguageContextWrapper;
import com.ixvera.network.noHttp.CallServer;
import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends QuickActivity {
    //浮窗设置

    @Override
    protected void onStart() {
        super.onStart();
        // The floating view is attached in onStart and detached in onStop, so only the visible
        // activity holds it; onResume then decides whether it shows content.
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
    /**
     * Read in onCreate when the translucent status bar is applied; defaults to true.
     */
    private boolean isStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar setup runs after the superclass onCreate, so the rl_status_bar lookup only
        // finds the view if it is in the content set by then; screens without that view skip the
        // padding.
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBarUtils.translucentStatusBar(this, true, isStatusBar);
        //动态设置状态栏占位View的高度
        RelativeLayout rl_status_bar = findViewById(R.id.rl_status_bar);
        if (rl_status_bar != null) {
            StatusBarUtils.setTitleBarPadding(this, rl_status_bar);
        }
        // Fills ARouter-annotated fields from the launching route; subclass code that reads them
        // must run after this call.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions must hold for the floating player to show; if the float flag is off or
        // the user is logged out, the else branch removes it. The listener is set again on every
        // resume, and the click reads the player config at click time.
        if(BgMediaUtil.getInstance().isShowFloat()&& AccountManger.getInstance().isLogin()){
            FloatingView.get().add(BgMediaUtil.getInstance().getPlayerConfig().imgUrl);
            FloatingView.get().listener(new MagnetViewListener() {
                @Override
                public void onRemove(FloatingMagnetView magnetView) {

                }

                @Override
                public void onClick(FloatingMagnetView magnetView) {
                    // The click reopens the episode screen from the current player config: type 99
                    // plus dramaId, seriesNo and the serializable playerBean, sent through ARouter
                    // to ACTIVITY_EPISODE.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 99);
                    bundle.putString("dramaId", BgMediaUtil.getInstance().getPlayerConfig().dramaId);
                    bundle.putString("seriesNo", BgMediaUtil.getInstance().getPlayerConfig().seriesNo);
                    bundle.putSerializable("bean", BgMediaUtil.getInstance().getPlayerConfig().playerBean);
                    ARouter.getInstance().build(RoutePathCommon.ACTIVITY_EPISODE).with(bundle).navigation();
                }
            });
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FloatingView.get().getViews().goAnimation();
                }
            });
        }else {
            FloatingView.get().remove();
        }
    }

    /**
     * 设置状态栏透明 设置白底黑字
     */
    protected void initStatusBar(boolean isStatusBar) {
        // Only a value set before onCreate reaches the translucentStatusBar call has any effect;
        // setting it later leaves the status bar as already applied.
        this.isStatusBar = isStatusBar;
    }

    protected void initTitle(String title) {
        TextView center_title = findViewById(R.id.center_title);
        if (center_title != null) {
            center_title.setText(title);
        }
    }

    protected void initRightTextTitle(String title) {
        TextView rightTitle = findViewById(R.id.right_title);
        if (rightTitle != null) {
            // A null or empty title leaves the view untouched, including its visibility; otherwise
            // the text is shown in white at 16sp.
            if (!TextUtils.isEmpty(title)) {
                rightTitle.setText(title);
                rightTitle.setTextColor(Color.parseColor("#FFFFFF"));
                rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                rightTitle.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initPUserInfo() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by mActivity, whereas BaseFragment passes the fragment itself as the sign.
        CallServer.getRequestInstance().cancelBySign(mActivity);
    }

    /**
     * event
     *
     * @param str
     */
    @Subscribe
    public void onEventMainThread(String str) {
    }


    @Subscribe
    public void onEventRefreshLanguage(RefreshLanguageEvent event) {
        // Recreating builds a new instance, so attachBaseContext wraps the context again with the
        // language now stored in AccountManger.
        if (event != null)
            recreate();
    }

    /**
     * @param content      message
     * @param rightColor 右边字体颜色，int 类型
     * @param cancelStr    取消按钮
     * @param confirmStr   确认按钮
     * @param listener
     */
    protected void showTwoDialog(String title, String content, int rightColor, String cancelStr, String confirmStr,
                                 IDialogListener listener) {
        // The title row shows only when the first argument is non-empty. rightColor fills the
        // slot that the other overload fills with R.color.gray_98.
        showTwoBtnDialog(title, content, cancelStr, confirmStr,
                R.color.black, R.color.main_color, 0, 0,
                R.color.black, rightColor,
                !TextUtils.isEmpty(title), listener, null);
    }

    /**
     * @param content      message
     * @param cancelStr    取消按钮
     * @param confirmStr   确认按钮
     * @param listener
     */
    protected void showTwoDialog(String title, String content, String cancelStr, String confirmStr, IDialogListener listener) {
        // Same call as the other overload except that the last color slot is fixed to
        // R.color.gray_98; the title row shows only for a non-empty title.
        showTwoBtnDialog(title, content, cancelStr, confirmStr,
                R.color.black, R.color.main_color, 0, 0,
                R.color.black, R.color.gray_98,
                !TextUtils.isEmpty(title), listener, null);

    }

    /**
     * @param title
     * @param message
     * @param btnText
     * @param listener
     */
    protected void showOneDialog(String title, String message, String btnText, IOneDialogListener listener) {
        // The title row shows only for a non-empty title; the literal arguments fix the button and
        // text colors for every caller.
        showOneBtnDialog(title, message, btnText,
                R.color.main_color, 0, 0,
                R.color.black, !TextUtils.isEmpty(title),
                true, listener);
    }


    public void showToast(String msg) {
        ToastUtils.showCustom(this, msg, Toast.LENGTH_LONG);
    }

    /**
     * 打开新的activity
     *
     * @param clz
     */
    protected void openActivity(Class<?> clz) {
        // Delegates with a null bundle, which the two-argument overload treats as no extras.
        if (!isFinishing()) {
            openActivity(clz, null);
        }
    }

    /**
     * 带参数打开新的activity
     *
     * @param clz
     * @param bundle
     */
    protected void openActivity(Class<?> clz, Bundle bundle) {
        //防止activity未初始化完成就点击跳转到下一个页面崩溃的问题
        if (!isFinishing()) {
            // SINGLE_TOP reuses the target only when it is already at the top of the task; the
            // bundle is added as extras only when it is non-null.
            Intent intent = new Intent(this, clz);
            //不要重复创建Activity的实例
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * Activity跳转返回值
     */
    protected void openActivityForResult(Class<?> clz, int requestCode) {
        if (!isFinishing())
            openActivityForResult(clz, null, requestCode);
    }

    //带数据Activity跳转返回值
    protected void openActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, clz);
            //不要重复创建Activity的实例
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    protected void openActivity(String action) {
        if (!isFinishing()) {
            openActivity(action, null);
        }
    }

    //隐式启动带数据
    protected void openActivity(String action, Bundle bundle) {
        //防止activity未初始化完成就点击跳转到下一个页面崩溃的问题
        if (!isFinishing()) {
            // Implicit launch: the action string alone picks the target, and if nothing handles
            // it, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //不要重复创建Activity的实例
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    ////打开Web
    public void openWebActivity(String title, String url) {
        if (!isFinishing()) {
            // Sends the page under the keys title and link, the same keys BaseGoto.toWebView uses,
            // but without the title_bg, back_res and status_bar extras.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //不要重复创建Activity的实例
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("link", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void routeActivity(String path) {
        // Plain ARouter navigation, with no isFinishing check and no SINGLE_TOP flag, unlike the
        // class-based helpers.
        ARouter.getInstance().build(path).navigation();
    }

    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public void routeFinshActivity(String path) {
        //获取路由对象
        Postcard postcard = ARouter.getInstance().build(path);
        //完善路由对象
        LogisticsCenter.completion(postcard);
        // Finishes rather than opens: completion resolves the route path to its destination class,
        // and open activities of that class are then finished through ActivityUtils.
        ActivityUtils.finishActivity(((Class) postcard.getDestination()));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the language read from AccountManger here governs the resources
        // this activity loads; a change takes effect only after a recreate.
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, AccountManger.getInstance().getLanguageLike()));
    }


    /**
     * 结束刷新
     *
     * @param refresh
     */
    protected void finishRefreshLayout(SmartRefreshLayout refresh) {
        if (!isFinishing()) {
            //刷新控件状态关闭
            refresh.finishLoadMore();
            // Ends both the load-more and the refresh animation, so callers need not know which
            // gesture started the request.
            refresh.finishRefresh();
        }
    }
}
