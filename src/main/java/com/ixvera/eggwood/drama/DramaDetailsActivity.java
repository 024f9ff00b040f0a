/*
 * Lists the downloaded episodes of one drama and lets the user play them offline, open them
 * online, or delete them. Playback state lives on the Mp3Service singleton: its mData list,
 * mPosition index, the seriesNo of the current episode, and the isDownload, isSelectAllBlock and
 * static isMediaPause flags are read and written here and by the PauseEvent and PlayEvent
 * handlers. getBundleData supplies the drama id, name, cover path and counts that
 * initViewsAndEvents uses to fill the header, load the rows from DownloadUtil and wire row clicks.
 * A manage mode swaps the play-all control for select-all and delete controls. After any deletion
 * the totals are reloaded from DownloadUtil and mPosition is searched again by seriesNo, so
 * playback stops when its episode is gone.
 */
package com.ixvera.eggwood.drama;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.eggwood.Mp3Service;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.dialog.DelAllDialog;
import com.ixvera.eggwood.base.floatingview.FloatingView;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.drama.adapter.DramaListAdapter;
import com.ixvera.eggwood.drama.dialog.DelFileDialog;
import com.ixvera.eggwood.event.PauseEvent;
import com.ixvera.eggwood.event.PlayEvent;
import com.ixvera.eggwood.mine.downlaod.AriaUtils;
import com.ixvera.eggwood.mine.downlaod.DownloadData;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.ixvera.eggwood.mine.downlaod.UtilsDownload;
import com.ixvera.eggwood.play.EpisodeDetailActivity;
import com.ixvera.eggwood.utils.NetworkUtils;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DramaDetailsActivity extends BaseActivity {

    /**
     * Key of the drama whose downloads are listed; used to load the rows, reload totals after
     * deletes and build the player route.
     */
    private String dramaId;
    private String dramaName;
    private String dramaPath;
    /**
     * Episode count and byte total shown in the header and the play-all label; they start from the
     * extras and are replaced by DownloadUtil.getDownloadDrama after each delete.
     */
    private int downloadNum;
    private int downloadSize;
    /**
     * Singleton instance whose public fields hold the playback state that this activity reads and
     * changes, so writes here change what the service plays next.
     */
    private Mp3Service mp3Service = Mp3Service.getInstance();
    /**
     * isManage records whether checkbox/delete mode is shown; isSelectAll records the last
     * select-all tap, not the rows' own select flags.
     */
    private boolean isManage, isSelectAll;
    private DramaListAdapter mAdapter;

    @BindView(R.id.tv_title_t)
    TextView tvTitle;
    @BindView(R.id.tv_head)
    RadiusImageView tvHead;
    @BindView(R.id.tv_download_num)
    TextView tvDownloadNum;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Play-all / stop-all label; its text always ends with downloadNum in full-width brackets and
     * is rewritten whenever isSelectAllBlock changes.
     */
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.iv_all_img)
    ImageView ivAllImg;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;
    @BindView(R.id.ll_del_view)
    LinearLayout llDelView;
    @BindView(R.id.tv_del)
    TextView tvDel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_drama_details;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // getString gives null for a missing key and getInt gives 0, so a missing count shows as 0
        // episodes.
        dramaId = extras.getString("dramaId");
        dramaName = extras.getString("dramaName");
        dramaPath = extras.getString("dramaPath");
        downloadNum = extras.getInt("download_num");
        downloadSize = extras.getInt("download_size");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler to this activity's views; those
        // fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(dramaName + "");
        ImageLoader.loadNetImage(mActivity, dramaPath, R.mipmap.ic_default_base, tvHead);
        tvTitle.setText(dramaName + "");
        // Header reads "downloaded N episodes, total SIZE", with SIZE formatted from the byte
        // count by UtilsDownload.formatSize.
        tvDownloadNum.setText("已下载" + downloadNum + "集 共" + UtilsDownload.formatSize(downloadSize));
        // isSelectAllBlock true means a play-through is running, so the control offers "stop all";
        // false means it offers "play all".
        if (mp3Service.isSelectAllBlock) {
            tvAllNum.setText("全部停止（" + downloadNum + "）");
            ivAllImg.setImageResource(R.mipmap.ic_pause_download);
        } else {
            tvAllNum.setText("全部播放（" + downloadNum + "）");
            ivAllImg.setImageResource(R.mipmap.ic_play_black_icon);
        }
        mAdapter = new DramaListAdapter(true);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Row taps are ignored in manage mode, where rows act as checkboxes.
                if (!mAdapter.isDramaCheck()) {
                    if (mp3Service != null) {
                        // With a network, the episode opens online in EpisodeDetailActivity, keyed
                        // by dramaId and seriesNo. Only without a network is the local file played
                        // here.
                        if (NetworkUtils.isNetWorkAvailable(mActivity)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("dramaId", mAdapter.getData().get(position).getDramaId() + "");
                            bundle.putString("seriesNo", mAdapter.getData().get(position).getSeriesNo() + "");

                            openActivity(EpisodeDetailActivity.class, bundle);
                        } else {
                            // The notification view is built on the first offline play, when
                            // contentView is still null.
                            if (mp3Service.contentView == null) {
                                initNotificationBar();
                            }

                            // Switching into download playback resets the pause flag, clears the
                            // player config and removes the floating view. The isDownload guard
                            // limits this to the case where that flag was still false.
                            if (!mp3Service.isDownload) {
                                mp3Service.isDownload = true;
                                Mp3Service.isMediaPause = false;
                                mp3Service.isSelectAllBlock = false;
                                BgMediaUtil.getInstance().setPlayerConfig(null);
                                FloatingView.get().remove();
                            }

                            // Tapping the episode that is already current (same index and same
                            // seriesNo) toggles pause instead of restarting. The label is set from
                            // the old isSelectAllBlock before the flag is flipped. For example, if
                            // the old flag is true (playing), the label becomes "play all" and the
                            // flag becomes false.
                            if (mp3Service.mPosition == position && mAdapter.getData().get(position).getSeriesNo().equals(mp3Service.seriesNo)) {
                                mp3Service.mPosition = position;
                                Mp3Service.isMediaPause = !Mp3Service.isMediaPause;
                                mp3Service.isMediaPause();

                                if (!mp3Service.isSelectAllBlock) {
                                    tvAllNum.setText("全部停止（" + downloadNum + "）");
                                    ivAllImg.setImageResource(R.mipmap.ic_pause_download);
                                } else {
                                    tvAllNum.setText("全部播放（" + downloadNum + "）");
                                    ivAllImg.setImageResource(R.mipmap.ic_play_black_icon);
                                }
                                mp3Service.isSelectAllBlock = !mp3Service.isSelectAllBlock;
                            } else {
                                // Any other row starts that episode from its stored URL and marks
                                // the play-through as running.
                                mp3Service.mPosition = position;
                                mp3Service.isSelectAllBlock = true;
                                tvAllNum.setText("全部停止（" + downloadNum + "）");
                                ivAllImg.setImageResource(R.mipmap.ic_pause_download);
                                mp3Service.block(mAdapter.getData().get(mp3Service.mPosition).getSeriesNo(), mAdapter.getData().get(mp3Service.mPosition).getUrl(), false);
                            }
                        }
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The checkbox toggles only this row's select flag; isSelectAll is left as it is.
                if (view.getId() == R.id.iv_drama_check) {//勾选
                    if (mAdapter.getData().get(position).isSelect()) {
                        mAdapter.getData().get(position).setSelect(false);
                    } else {
                        mAdapter.getData().get(position).setSelect(true);
                    }

                    mAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.iv_del) {

                    // Deleting takes two confirmations, DelFileDialog then DelAllDialog. position
                    // is the row index captured when the icon was tapped.
                    new DelFileDialog(mActivity, new DelFileDialog.onClick() {
                        @Override
                        public void onConfirmDelete() {
                            new DelAllDialog(mActivity, "确定要删除所选内容吗？", new DelAllDialog.OnDelDownloadDataClick() {
                                @Override
                                public void delAll() {
                                    // The stored record is removed and the download task cancelled
                                    // while the row is still in the list, since both calls read it
                                    // from mAdapter.getData().get(position).
                                    DownloadUtil.getInstance().delDownloadInfo(mAdapter.getData().get(position));
                                    AriaUtils.getInstance().cancel(mActivity, mAdapter.getData().get(position).getEntity());

                                    if (mAdapter != null) {
                                        mAdapter.getData().remove(position);
                                        mAdapter.notifyDataSetChanged();

                                        if (mp3Service != null) {
                                            // The service is pointed at the adapter's list so that
                                            // playback indices match the rows shown.
                                            mp3Service.mData = mAdapter.getData();
                                        }
                                    }

                                    mp3Service.mPosition=-1;

                                    // The current index is recomputed by seriesNo, and the last
                                    // match wins. Example: rows 1,2,3 with 3 playing; deleting 2
                                    // leaves rows 1,3, so mPosition becomes 1.
                                    if(mp3Service!=null){
                                        if(mp3Service.mData!=null){
                                            for (int i = 0; i < mp3Service.mData.size(); i++) {
                                                if(mp3Service.mData.get(i).getSeriesNo().equals(mp3Service.seriesNo)){
                                                    mp3Service.mPosition=i;
                                                }
                                            }
                                        }
                                    }

                                    // A value of -1 means no remaining row has the current
                                    // seriesNo. Playback is stopped, the shared flags are reset,
                                    // and the notification shows the play icon.
                                    if (mp3Service.mPosition == -1) {
                                        Mp3Service.isMediaPause = false;
                                        mp3Service.isSelectAllBlock = false;

                                        BgMediaUtil.getInstance().stopMedia();

                                        tvAllNum.setText("全部播放（" + downloadNum + "）");
                                        ivAllImg.setImageResource(R.mipmap.ic_play_black_icon);

                                        if (mp3Service.contentView != null) {
                                            mp3Service.contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_play);
                                        }

                                        // Notifying again with the same TAG and id replaces the
                                        // posted notification, so the changed contentView icon
                                        // shows; this runs on a new thread.
                                        new Thread(new Runnable() {
                                            public void run() {
                                                if (mp3Service.notificationManagerCompat != null) {
                                                    if (mp3Service.notification != null) {
                                                        mp3Service.notificationManagerCompat.notify(mp3Service.TAG, mp3Service.notificationId, mp3Service.notification);
                                                    }
                                                }
                                            }
                                        }).start();
                                    }

                                    // Totals are read back from storage after the delete rather
                                    // than computed here.
                                    DownloadData data = DownloadUtil.getInstance().getDownloadDrama(dramaId);
                                    downloadNum = data.getDownload_num();
                                    downloadSize = data.getDownload_size();
                                    tvDownloadNum.setText("已下载" + downloadNum + "集 共" + UtilsDownload.formatSize(downloadSize));
                                    // The label keeps the current play state and shows the new
                                    // count.
                                    tvAllNum.setText((mp3Service.isSelectAllBlock ? "全部停止（" : "全部播放（") + downloadNum + "）");
                                }
                            }).show();
                        }
                    }).show();
                }
            }
        });

        // Every download of this drama is loaded into the service list, and the adapter is filled
        // from it.
        mp3Service.mData = DownloadUtil.getInstance().getDownloadAll(dramaId, true);
        mAdapter.addNewData(mp3Service.mData);
    }

    /**
     * Asks the service to build its notification. If the app's notifications are disabled, it
     * offers to open the system settings page; choosing "no" does nothing.
     */
    public void initNotificationBar() {
        mp3Service.initNotificationBar(false);
        if (mp3Service.notificationManagerCompat != null) {
            if (!mp3Service.notificationManagerCompat.areNotificationsEnabled()) {
                showTwoBtnDialog("是否前往开启通知权限", "否", "是", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        Intent intent = new Intent();
                        // The settings intent depends on the API level. Level 21 and up opens the
                        // app notification page with package and uid extras. Level 19 opens app
                        // details with a package URI. Anything else, for example 20, falls into
                        // the else branch, where 9 and up also opens app details.
                        if (Build.VERSION.SDK_INT >= 21) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", AppUtils.getAppPackageName());
                            intent.putExtra("app_uid", mActivity.getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT == 19) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse("package:" + AppUtils.getAppPackageName()));
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                // For API 8 and below, the intent names the settings component
                                // directly and passes the package name as an extra.
                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", AppUtils.getAppPackageName());
                            }
                        }
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @OnClick({R.id.img_back, R.id.ll_drama_details, R.id.tv_manage, R.id.ll_select_all, R.id.tv_all_num, R.id.tv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_drama_details:
                Bundle bundle = new Bundle();
                // Routes to the player path with type 1 and this dramaId.
                bundle.putInt("type", 1);
                bundle.putString("dramaId", dramaId);
                ARouter.getInstance().build("/main/player").with(bundle).navigation();
                break;
            case R.id.tv_manage:
                // Entering manage mode hides the play-all control, shows the select-all and delete
                // bars, and puts the adapter into checkbox mode. Leaving reverses each of these
                // steps.
                if (!isManage) {
                    ivAllImg.setVisibility(View.GONE);
                    tvAllNum.setVisibility(View.GONE);
                    llSelectAll.setVisibility(View.VISIBLE);
                    llDelView.setVisibility(View.VISIBLE);
                    mAdapter.setDramaCheck(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ivAllImg.setVisibility(View.VISIBLE);
                    tvAllNum.setVisibility(View.VISIBLE);
                    llSelectAll.setVisibility(View.GONE);
                    llDelView.setVisibility(View.GONE);
                    mAdapter.setDramaCheck(false);
                    mAdapter.notifyDataSetChanged();
                }
                isManage = !isManage;
                break;
            case R.id.ll_select_all: //全选
                // Sets one state on every row. The icon and the new state follow the previous
                // isSelectAll, not the rows' current flags.
                if (!isSelectAll) {
                    ivAllCheck.setImageResource(R.mipmap.ic_check_selected);
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ivAllCheck.setImageResource(R.mipmap.ic_check_unselected);
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                isSelectAll = !isSelectAll;
                break;
            case R.id.tv_all_num: //全部播放
                // Play-all works on the adapter's current rows.
                mp3Service.mData = mAdapter.getData();

                if (!mp3Service.isDownload) {
                    mp3Service.isDownload = true;
                    Mp3Service.isMediaPause = false;
                }

                // The notification view is built first if it is not there yet.
                if (mp3Service.contentView == null) {
                    initNotificationBar();
                }
                {
                    // With no rows, nothing is started or stopped and isSelectAllBlock stays the
                    // same.
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        // If no play-through is running, playback starts from index 0 with block's
                        // last argument true; otherwise media is stopped. The flag is flipped
                        // afterwards in both cases.
                        if (!mp3Service.isSelectAllBlock) {
                            Mp3Service.isMediaPause = true;
                            tvAllNum.setText("全部停止（" + downloadNum + "）");
                            ivAllImg.setImageResource(R.mipmap.ic_pause_download);
                            mp3Service.mPosition = 0;
                            mp3Service.block(mAdapter.getData().get(mp3Service.mPosition).getSeriesNo(), mAdapter.getData().get(mp3Service.mPosition).getUrl(), true);
                        } else {
                            Mp3Service.isMediaPause = false;
                            tvAllNum.setText("全部播放（" + downloadNum + "）");
                            ivAllImg.setImageResource(R.mipmap.ic_play_black_icon);
                            BgMediaUtil.getInstance().stopMedia();
                        }
                        mp3Service.isSelectAllBlock = !mp3Service.isSelectAllBlock;
                    }
                }

                // Runs even when the list is empty, so every play-all tap clears the player config
                // and removes the floating view.
                BgMediaUtil.getInstance().setPlayerConfig(null);

                FloatingView.get().remove();
                break;
            case R.id.tv_del:
                // Splits the rows, in list order, into selected rows to delete and unselected rows
                // to keep.
                List<DownloadData> data = mAdapter.getData();
                List<DownloadData> selectData = new ArrayList<>();
                List<DownloadData> unselectData = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (!data.get(i).isSelect()) {
                        unselectData.add(data.get(i));
                    } else {
                        selectData.add(data.get(i));
                        // i is copied into an effectively final local for the anonymous Runnable.
                        // When called on the UI thread, runOnUiThread runs the cancel at once.
                        int finalI = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AriaUtils.getInstance().cancel(mActivity, data.get(finalI).getEntity());
                            }
                        });
                    }
                }

                // All selected records are removed in one call, after their downloads were
                // cancelled.
                DownloadUtil.getInstance().delDownloadListInfo(selectData);

                mp3Service.mData = unselectData;

                isSelectAll = false;
                ivAllCheck.setImageResource(R.mipmap.ic_check_unselected);
                // Clears the flags on the old list, which still holds the deleted rows, before the
                // adapter receives the kept list.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setSelect(false);
                }
                mAdapter.addNewData(mp3Service.mData);

                // Restores the play-all controls and hides the checkboxes, as the tv_manage exit
                // branch does.
                ivAllImg.setVisibility(View.VISIBLE);
                tvAllNum.setVisibility(View.VISIBLE);
                llSelectAll.setVisibility(View.GONE);
                llDelView.setVisibility(View.GONE);
                mAdapter.setDramaCheck(false);
                mAdapter.notifyDataSetChanged();

                // Reloads the totals, then redraws the header and the play-all label from the
                // current isSelectAllBlock.
                DownloadData drama = DownloadUtil.getInstance().getDownloadDrama(dramaId);
                downloadNum = drama.getDownload_num();
                downloadSize = drama.getDownload_size();
                tvDownloadNum.setText("已下载" + downloadNum + "集 共" + UtilsDownload.formatSize(downloadSize));
                if (mp3Service.isSelectAllBlock) {
                    tvAllNum.setText("全部停止（" + downloadNum + "）");
                    ivAllImg.setImageResource(R.mipmap.ic_pause_download);
                } else {
                    tvAllNum.setText("全部播放（" + downloadNum + "）");
                    ivAllImg.setImageResource(R.mipmap.ic_play_black_icon);
                }


                // Same seriesNo search and stop-when-missing steps as the single-row delete, run
                // over the kept list.
                mp3Service.mPosition=-1;
                for (int i = 0; i < mp3Service.mData.size(); i++) {
                    if(mp3Service.mData.get(i).getSeriesNo().equals(mp3Service.seriesNo)){
                        mp3Service.mPosition=i;
                    }
                }

                if (mp3Service.mPosition == -1) {
                    Mp3Service.isMediaPause = false;
                    mp3Service.isSelectAllBlock = false;

                    BgMediaUtil.getInstance().stopMedia();

                    tvAllNum.setText("全部播放（" + downloadNum + "）");
                    ivAllImg.setImageResource(R.mipmap.ic_play_black_icon);

                    if (mp3Service.contentView != null) {
                        mp3Service.contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_play);
                    }

                    new Thread(new Runnable() {
                        public void run() {
                            if (mp3Service.notificationManagerCompat != null) {
                                if (mp3Service.notification != null) {
                                    mp3Service.notificationManagerCompat.notify(mp3Service.TAG, mp3Service.notificationId, mp3Service.notification);
                                }
                            }
                        }
                    }).start();
                }

                break;
        }
    }

    /**
     * Both events bring the play-all control back in line with the service's pause flag.
     */
    @Subscribe
    public void pauseEvent(PauseEvent msg) {
        syncPlayAllLabel();
    }

    @Subscribe
    public void playEvent(PlayEvent msg) {
        syncPlayAllLabel();
    }

    /**
     * Acts only in download playback mode. A paused service means no play-through is running:
     * isSelectAllBlock becomes false and the control offers "play all". Otherwise the flag becomes
     * true and the control offers "stop all".
     */
    private void syncPlayAllLabel() {
        if (mp3Service.isDownload) {
            if (Mp3Service.isMediaPause) {
                mp3Service.isSelectAllBlock = false;
                tvAllNum.setText("全部播放（" + downloadNum + "）");
                ivAllImg.setImageResource(R.mipmap.ic_play_black_icon);
            } else {
                mp3Service.isSelectAllBlock = true;
                tvAllNum.setText("全部停止（" + downloadNum + "）");
                ivAllImg.setImageResource(R.mipmap.ic_pause_download);
            }
        }
    }
}
