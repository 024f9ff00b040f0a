/*
 * Hosts the main screen: two tab fragments swapped inside one container, a floating mini-player,
 * the daily sign-in popup and a double-back exit. Fragments are created through ARouter on first
 * use, added to the container once, recorded in fragmentList, and switched by hiding every other
 * entry and then showing the chosen one. Their references are written to the saved state and read
 * back when the activity is recreated. Sign-in requests run at startup and after login events, and
 * each result replaces the single popup held in xPopup. onResume rebuilds the floating view and
 * sets whether the login icon is visible.
 */
package com.ixvera.eggwood;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.event.LoginSuccessEvent;
import com.ixvera.eggwood.base.floatingview.FloatingMagnetView;
import com.ixvera.eggwood.base.floatingview.FloatingView;
import com.ixvera.eggwood.base.floatingview.MagnetViewListener;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.dialog.UserSigninDialog;
import com.ixvera.eggwood.home.HomeFragment;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.mine.MineWoodFragment;
import com.ixvera.eggwood.mine.history.MineListenActivity;
import com.ixvera.eggwood.play.bean.FaceImageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {


    /**
     * Keys under which onSaveInstanceState stores the two fragment references and
     * initViewsAndEvents reads them back; both sides must use the same strings.
     */
    private static final String USER_WOOD_FRAGMENT_KEY = "woodFragment";
    private static final String USER_HOME_FRAGMENT_KEY = "homeFragment";

    @BindView(R.id.fl_change)
    FrameLayout flChange;

    @BindView(R.id.iv_home_tab)
    ImageView ivHomeTab;
    @BindView(R.id.tv_home_tab)
    TextView tvHomeTab;
    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.iv_data_tab)
    ImageView ivDataTab;
    @BindView(R.id.tv_data_tab)
    TextView tvDataTab;
    @BindView(R.id.ll_data_tab)
    LinearLayout llDataTab;
    @BindView(R.id.ll_scan_tab)
    LinearLayout llScanTab;
    @BindView(R.id.iv_home_login)
    ImageView ivHomeLogin;

    /**
     * Null until built through ARouter or restored from saved state; only the home fragment is
     * built at startup.
     */
    private MineWoodFragment woodFragment;
    private HomeFragment homeFragment;
    /**
     * Fragments already placed in fl_change. showFragment hides every entry other than the target,
     * so a fragment missing from this list would stay visible.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Last sign-in popup shown, kept so a newer response or a failed request can dismiss it before
     * anything else appears.
     */
    private BasePopupView xPopup;
    private ScreenListener screenListener;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void getBundleData(Bundle extras) {

    }

    @Override
    protected void getIntentData(Intent mIntent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.translucentStatusBar(this, true, true);

        // A non-null bundle means the activity is being recreated, so the fragment references are
        // looked up by key instead of being built again. Either one may come back null if it was
        // never created.
        if (bundle != null) {
            woodFragment = (MineWoodFragment) getSupportFragmentManager().getFragment(bundle, USER_WOOD_FRAGMENT_KEY);
            homeFragment = (HomeFragment) getSupportFragmentManager().getFragment(bundle, USER_HOME_FRAGMENT_KEY);
            addToList(woodFragment);
            addToList(homeFragment);
        } else {
            initFragment();
        }

        // Logged-out users always get the sign-in request. Logged-in users get it only while the
        // preference keyed by user id plus today's date in yyyy-MM-dd form is true, and it
        // defaults to true when nothing is stored, so each new day starts with an unset key.
        if (!AccountManger.getInstance().isLogin()) {
            userSignin();
        } else if (SPUtils.getInstance().getBoolean(AccountManger.getInstance().getUserId() + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"), true)) {
            userSignin();
        }
        // On screen on or off the notification bar is rebuilt whenever BgMediaUtil reports isPlaying.
        // The off path also requires the service's notification manager to exist.
        screenListener = new ScreenListener(this);

        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                Log.e("tag", "onScreenOn: 亮屏幕");
                if (BgMediaUtil.getInstance().isPlaying()){
                    Mp3Service.getInstance().initNotificationBar(true);
                }

            }

            @Override
            public void onScreenOff() {
                Log.e("tag", "onScreenOn: 锁屏");
                if (BgMediaUtil.getInstance().isPlaying() && Mp3Service.getInstance().notificationManagerCompat != null) {
                    Mp3Service.getInstance().initNotificationBar(true);
                }
            }

            @Override
            public void onUserPresent() {
                Log.e("tag", "onScreenOn: onUserPresent");
            }
        });
    }

    /**
     * Skips null so a fragment that was never created before recreation stays out of the list.
     */
    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    /**
     * Only the home tab is built at startup; the wood tab is built the first time tab 1 is chosen.
     */
    private void initFragment() {
        homeFragment = (HomeFragment) ARouter.getInstance().build("/main/home").navigation();
        addFragment(homeFragment);
        showFragment(homeFragment);
    }

    /**
     * The isAdded guard makes sure a fragment is committed to the container and appended to
     * fragmentList at most once, even when tabs are chosen repeatedly. commitAllowingStateLoss
     * lets this run after state has been saved without throwing, but the change is then not kept
     * if the activity is recreated.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_change, fragment)
                    .commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }

    /**
     * Each hide and the final show are separate transactions committed in order. The target is
     * shown last, so it ends up visible even if an earlier switch hid it.
     */
    private void showFragment(Fragment fragment) {
        for (Fragment otherFragment : fragmentList) {
            if (otherFragment != fragment) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(otherFragment)
                        .commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager()
                .beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only non-null references are stored, which matches the null checks in addToList on
        // restore.
        if (homeFragment != null) {
            getSupportFragmentManager().putFragment(outState, USER_HOME_FRAGMENT_KEY, homeFragment);
        }
        if (woodFragment != null) {
            getSupportFragmentManager().putFragment(outState, USER_WOOD_FRAGMENT_KEY, woodFragment);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Maps tab 0 to home and tab 1 to wood, creating each fragment lazily from its ARouter path.
     * Any other id changes nothing, and the method returns true in every case.
     */
    public boolean onNavigationItemSelected(int id) {
        switch (id) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = (HomeFragment) ARouter.getInstance().build("/main/home").navigation();
                }
                addFragment(homeFragment);
                showFragment(homeFragment);
                break;
            case 1:
                if (woodFragment == null) {
                    woodFragment = (MineWoodFragment) ARouter.getInstance().build("/main/wood").navigation();
                }
                addFragment(woodFragment);
                showFragment(woodFragment);
                break;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through MainActivity_ViewBinding;
        // the tab views stay null until this runs.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.ll_home_tab, R.id.ll_scan_tab, R.id.ll_data_tab, R.id.iv_home_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_tab:
                changeTab(0);
                break;
            case R.id.ll_scan_tab://收听记录
                // The listen-history screen needs a login, so logged-out users are sent to the
                // login screen instead.
                if (AccountManger.getInstance().isLogin()) {
                    openActivity(MineListenActivity.class);
                } else {
                    openActivity(LoginsActivity.class);
                }
                break;
            case R.id.ll_data_tab:
                changeTab(1);
                break;
            case R.id.iv_home_login:
                openActivity(LoginsActivity.class);
                break;
        }
    }


    /**
     * Switches the fragment first and then swaps only the two tab icons, leaving the text views
     * unchanged. A position other than 0 or 1 changes neither.
     */
    public void changeTab(int pos) {
        onNavigationItemSelected(pos);
        switch (pos) {
            case 0:
                ivHomeTab.setImageResource(R.mipmap.icon_home_selected);
                ivDataTab.setImageResource(R.mipmap.icon_data_unselected);
                break;
            case 1:
                ivHomeTab.setImageResource(R.mipmap.icon_home_unselected);
                ivDataTab.setImageResource(R.mipmap.icon_data_selected);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the screen-state listener started in initViewsAndEvents before the activity is
        // torn down.
        screenListener.end();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches the floating view to this activity on every resume, before it is filled or
        // removed below.
        FloatingView
                .get()
                .attach(this);

        // The floating player appears only when the player asks for it and the user is logged in.
        // Otherwise it is removed, so after a logout it disappears on the next resume.
        if (BgMediaUtil.getInstance().isShowFloat() && AccountManger.getInstance().isLogin()) {
            FloatingView
                    .get()
                    .add(BgMediaUtil.getInstance().getPlayerConfig().imgUrl);
            FloatingView
                    .get()
                    .listener(new MagnetViewListener() {
                        @Override
                        public void onRemove(FloatingMagnetView magnetView) {

                        }

                        @Override
                        public void onClick(FloatingMagnetView magnetView) {
                            // A tap reopens the episode screen with type 99 plus the drama id,
                            // series number and player bean read from the current player config.
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 99);
                            bundle.putString("dramaId", BgMediaUtil.getInstance().getPlayerConfig().dramaId);
                            bundle.putString("seriesNo", BgMediaUtil.getInstance().getPlayerConfig().seriesNo);
                            bundle.putSerializable("bean", BgMediaUtil.getInstance().getPlayerConfig().playerBean);
                            ARouter.getInstance().build("/main/episode").with(bundle).navigation();
                        }
                    });
            // onResume runs on the main thread, so runOnUiThread starts the animation at once
            // instead of posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FloatingView.get().getViews().goAnimation();
                }
            });
        } else {
            FloatingView
                    .get()
                    .remove();
        }
        // The login shortcut shows only while logged out. loginSuccessEvent applies the same rule
        // when the login state changes without a resume.
        if (AccountManger.getInstance().isLogin()) {
            ivHomeLogin.setVisibility(View.GONE);
        } else {
            ivHomeLogin.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (event != null) {
            if (AccountManger.getInstance().isLogin()) {
                ivHomeLogin.setVisibility(View.GONE);
            } else {
                ivHomeLogin.setVisibility(View.VISIBLE);
            }
        }

        // An is_login of 0 submits any emoji ids picked in UserSigninDialog; any other value asks
        // for a new sign-in popup. The shared ids are cleared afterwards in both cases, so a later
        // event cannot send them again.
        if (event.is_login == 0) {
            if (!TextUtils.isEmpty(UserSigninDialog.ids)) {
                goSignin(UserSigninDialog.ids);
            }
        } else {
            userSignin();
        }
        UserSigninDialog.ids = "";
    }

    /**
     * Posts the chosen ids as emoj_ids. Only a response with code 1 shows its message, and
     * failures are ignored.
     */
    private void goSignin(String emojIds) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/61358d60dbba0"))
                .addParam("emoj_ids", emojIds)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.code == 1) {
                            ToastUtils.show(mActivity, response.msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }


    /**
     * Posts is_new=1 and shows the returned FaceImageBean list in a popup that back presses and
     * outside touches cannot close. A non-empty list replaces any popup already showing; an empty
     * or null list, or a failed request, only dismisses the current popup.
     */
    private void userSignin() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5caf00505dd00"))
                .addParam("is_new", 1)
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<FaceImageBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<FaceImageBean>> response) {
                        if (response != null && response.data != null && response.data.size() > 0) {
                            if (xPopup != null && xPopup.isShow()) {
                                xPopup.dismiss();
                            }
                            xPopup = new XPopup.Builder(MainActivity.this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new UserSigninDialog(MainActivity.this, response.data))
                                    .show();
                        } else {
                            if (xPopup != null && xPopup.isShow()) {
                                xPopup.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (xPopup != null && xPopup.isShow()) {
                            xPopup.dismiss();
                        }
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default finish never runs. Presses more than 2000 ms apart
        // only show the hint and reset exitTime. For example, a second press 1500 ms after the
        // first closes every activity through AppManager, while a second press 2500 ms later just
        // shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
