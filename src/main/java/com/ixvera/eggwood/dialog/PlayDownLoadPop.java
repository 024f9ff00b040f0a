/*
 * Bottom popup that lists a drama's episodes in a two-column grid and lets the user pick episodes
 * to download. The constructor copies the episodes, then initView marks those DownloadUtil already
 * has records for as downloaded and shows the selected count. Tapping a row toggles its selection
 * under the drama's pay rules, and select-all toggles every free episode that is not yet
 * downloaded. The download button checks storage access, then saves a DownloadData record and
 * starts an Aria task into a per-user folder for each eligible selected episode, and closes the
 * popup. The download loop reads list and the adapter data at the same index, so both must keep
 * the episodes in the same order.
 */
package com.ixvera.eggwood.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.base.bean.PlayerBean;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.mine.downlaod.DownloadData;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.ixvera.eggwood.mine.downlaod.UtilsDownload;
import com.ixvera.eggwood.play.adapter.EpisodeListAdapter;
import com.ixvera.eggwood.play.bean.EpisodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class PlayDownLoadPop extends BasePopup {
    @BindView(R.id.rcv_play_download)
    RecyclerView rcvPlayDownload;
    @BindView(R.id.iv_download_close)
    ImageView ivDownloadClose;
    @BindView(R.id.tv_play_select_num)
    TextView tvPlaySelectNum;
    @BindView(R.id.tv_play_select_all)
    TextView tvPlaySelectAll;
    @BindView(R.id.tv_download_select)
    TextView tvDownloadSelect;

    /**
     * Copy of the episodes made in the constructor; the select and download flags are written here
     * and pushed back to the adapter with addNewData.
     */
    private List<EpisodeBean> list;

    private EpisodeListAdapter mAdapter;
    private String dramaId, dramaName, dramaPath, author;
    /**
     * Flipped by each select-all click: false means the next click selects, true means it clears.
     */
    private boolean isAll = false;
    private boolean isUserPay;
    private PlayerBean bean;

    public PlayDownLoadPop(Activity activity, String dramaId, String dramaName, String dramaPath, String author, boolean isUserPay,
                           List<EpisodeBean> list, PlayerBean bean) {
        super(activity, 1);
        // The JSON round trip builds new EpisodeBean objects, so flags set in this popup do not
        // change the caller's episodes.
        this.list = JSON.parseArray(JSONUtils.toJsonString(list), EpisodeBean.class);
        this.dramaId = dramaId;
        this.dramaName = dramaName;
        this.dramaPath = dramaPath;
        this.author = author;
        this.isUserPay = isUserPay;
        this.bean = bean;
        // Called last because it reads bean, isUserPay, dramaId and list, all of which are set
        // just above.
        initView();
    }

    public void initView() {
        // When no PlayerBean is given the drama counts as free (0), which lets every episode be
        // selected.
        int is_pay = 0;
        if(bean!=null){
            is_pay = bean.getIs_pay();
        }
        rcvPlayDownload.setLayoutManager(new GridLayoutManager(mActivity,2));
        mAdapter = new EpisodeListAdapter(true, is_pay,isUserPay);
        mAdapter.onDownload();
        rcvPlayDownload.setAdapter(mAdapter);

        // The anonymous listener needs an effectively final copy of the pay level.
        int finalIsPay = is_pay;
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps on episodes that are already downloaded are ignored.
                if (!mAdapter.getData().get(position).isDownload()) {
                    int user_level = AccountManger.getInstance().getUserInfo().getUser_level();
                    boolean isVip = user_level > 0;
                    String msg = "";
                    EpisodeBean bean = mAdapter.getItem(position);
                    // A free drama, a free episode, or a user who has paid always passes.
                    // Otherwise levels 1 and 2 need user_level above 0, levels 3 and 4 always
                    // block, and any other level passes. Example: level 2, episode is_pay 1,
                    // isUserPay false, user_level 0 shows the not-a-member toast.
                    if (finalIsPay == 0||bean.getIs_pay()==0||isUserPay) {
                        msg = "";
                    } else if (finalIsPay == 1) {
                        // 1、2 需开通会员，3、4 需购买剧集
                        if (!isVip) {
                            msg = "未开通会员";
                        }
                    } else if (finalIsPay == 2) {
                        if (!isVip) {
                            msg = "未开通会员";
                        }
                    }else if (finalIsPay == 3 || finalIsPay == 4) {
                        msg = "未购买剧集";
                    }

                    if (TextUtils.isEmpty(msg)) {
                        if (mAdapter.getData().get(position).isSelect()) {
                            mAdapter.getData().get(position).setSelect(false);
                        } else {
                            mAdapter.getData().get(position).setSelect(true);
                        }
                        mAdapter.notifyItemChanged(position);
                        // The count is rebuilt over the whole list after every toggle rather than
                        // adjusted by one.
                        int selectNum = 0;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).isSelect()) {
                                selectNum = selectNum + 1;
                            }
                        }
                        tvPlaySelectNum.setText("您已选" + selectNum + "期");
                    } else {
                        ToastUtils.show(mActivity, msg);
                    }
                }

            }
        });
        // Counts episodes that arrive already selected and are not downloaded.
        int nowSelectNum = 0; //已选择的
        List<DownloadData> downloadAll = DownloadUtil.getInstance().getDownloadAll(dramaId, false);
        if (downloadAll.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                String no = list.get(i).getSeries_no();
                for (int j = 0; j < downloadAll.size(); j++) {
                    // Episodes are matched to download records by series number.
                    if (no.equals(downloadAll.get(j).getSeriesNo())) {
                        list.get(i).setDownload(true);
                    }
                }

                if (!list.get(i).isDownload() && list.get(i).isSelect()) {
                    nowSelectNum = nowSelectNum + 1;
                }
            }
        } else {
            // With no download records for this drama, the label shows 1 without looking at the
            // episodes' select flags.
            nowSelectNum = 1;
        }
        tvPlaySelectNum.setText("您已选" + nowSelectNum + "期");
        // The data reaches the adapter only after the download flags are set, so rows draw with
        // their downloaded state.
        mAdapter.addNewData(list);
    }

    /**
     * Anchors the popup to the bottom of the activity's decor view.
     */
    public void show() {
        // 根据位置显示自定义view
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_download;
    }

    @OnClick({R.id.iv_download_close, R.id.tv_play_select_all, R.id.tv_download_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_download_close:
                dismiss();
                break;
            case R.id.tv_play_select_all:
                // Only episodes that are not downloaded and have is_pay 0 are touched, even when
                // the user has paid. Example: 5 episodes, 2 downloaded and 1 paid gives the label
                // "selected 2"; if no episode qualifies the label is left unchanged.
                int select = 0;
                for (int i = 0; i < list.size(); i++) {
                    if(!list.get(i).isDownload()&&  list.get(i).getIs_pay()==0   ){

                    if (!isAll) {
                        select = select + 1;
                        list.get(i).setSelect(true);
                        tvPlaySelectNum.setText("您已选" + select + "期");
                    } else {
                        list.get(i).setSelect(false);
                        tvPlaySelectNum.setText("您已选0期" );
                    }
                    }
                }

                mAdapter.addNewData(list);
                // The mode flips even when no episode qualified.
                isAll = !isAll;
                break;
            case R.id.tv_download_select:
                // When this returns false nothing is queued and the popup stays open.
                if (checkPermission()) {
                    boolean isAdd = false;
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        EpisodeBean bean = mAdapter.getData().get(i);
                        // An episode qualifies when it is not downloaded, is selected, and is free
                        // or paid for; it is marked downloaded at once.
                        if (!list.get(i).isDownload() && bean.isSelect() &&  (list.get(i).getIs_pay()==0||isUserPay) ) {
                            isAdd = true;
                            list.get(i).setDownload(true);
                            // The click already runs on the UI thread, so runOnUiThread executes
                            // this Runnable immediately, inside the loop.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (bean.isSelect()) {
                                        DownloadData downloadData = new DownloadData();
                                        downloadData.setSeriesNo(bean.getSeries_no());
                                        downloadData.setDramaId(bean.getDrama_id() + "");
                                        downloadData.setDramaName(dramaName);
                                        downloadData.setDramaPath(dramaPath);
                                        downloadData.setSeriesid(bean.getSeries_number());
                                        downloadData.setUrl(bean.getSeries_url());
                                        downloadData.setPath(UtilsDownload.PATH_MP3);
                                        downloadData.setName(bean.getSeries_title() + "");
                                        downloadData.setAuthor(author);
                                        downloadData.setUserId(AccountManger.getInstance().getSpUserInfo().getUser_id()+"");
                                        // The episode time is scaled by 1000 and truncated to int,
                                        // so a time of 12.5 gives 12500.
                                        downloadData.setDownload_time((int) (StringUtils.toDouble(bean.getTime())*1000));
                                        String externalPath = mActivity.getExternalFilesDir(null).toString();
                                        // The file goes under the app's external files directory
                                        // in a folder named by user id; the name comes from
                                        // UtilsDownload.getMp3Path. Aria's own permission check is
                                        // skipped because checkPermission already ran.
                                        Aria.download(this)
                                                .load(bean.getSeries_url())
                                                .setFilePath(UtilsDownload.getMp3Path(bean.getSeries_url(), bean.getSeries_no(),
                                                        externalPath + "/" +
                                                                AccountManger.getInstance().getUserInfo().getUser_id())
                                                )
                                                .ignoreCheckPermissions()
                                                .create();
                                        DownloadUtil.getInstance().setDownloadInfo(downloadData);
                                    }
                                }
                            });
                        }
                    }
                    // The toast reports whether at least one episode was queued.
                    if (isAdd) {
                        ToastUtils.show(mActivity, "已加入下载队列");
                    } else {
                        ToastUtils.show(mActivity, "失败，请选择未下载的剧集");
                    }
                    // The popup closes after any download click that passes checkPermission,
                    // whether or not anything was queued.
                    dismiss();
                }
                break;
        }
    }


    /**
     * 判断是否有读取和写入内存卡的权限，若没有权限则申请权限
     */
    public boolean checkPermission() {
        // the files go to the app's own folder, which needs no storage permission
        if (mActivity.getExternalFilesDir(null) != null) {
            return true;
        }
        // This path runs only when the app's external files directory is unavailable; below
        // Android 6 storage permissions are granted at install, so it returns true.
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
            Log.i("cbs", "isGranted == " + isGranted);

            // The request is asynchronous and this still returns false, so the user has to tap
            // download again once access is granted; the answer arrives through the activity's
            // result handler with request code 102.
            if (!isGranted) {
                mActivity.requestPermissions(
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        102
                );
            }
        }
        return isGranted;
    }

}
