/*
 * Lists downloads that are not yet finished and keeps the list current from Aria events.
 * initViewsAndEvents registers with Aria, builds the adapter and its item click handling, then
 * fills the list through serData. serData reads DownloadUtil.getDownloadAll and drops entries
 * whose entity is complete or cancelled. Aria delivers single and group task events through the
 * two listener proxy classes to the callbacks below. Each callback looks up the DownloadData for
 * the task's entity and passes it to the adapter as a state change or as progress. Completion
 * callbacks rerun serData, so the finished item leaves the list.
 */
package com.ixvera.eggwood.drama;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.drama.adapter.CacheListAdapter;
import com.ixvera.eggwood.mine.downlaod.AriaUtils;
import com.ixvera.eggwood.mine.downlaod.DownloadData;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class CacheListFragment extends BaseFragment {
    protected String TAG = "CacheListFragment";
    @BindView(R.id.tv_start_all)
    TextView tvStartAll;
    @BindView(R.id.tv_empty_all)
    TextView tvEmptyAll;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Null until initViewsAndEvents runs; serData checks it, so a RefreshData call before that
     * does nothing.
     */
    private CacheListAdapter mAdapter;

    /**
     * DownloadDramaActivity calls this on start and on tab clicks to reload the list from
     * DownloadUtil.
     */
    public void RefreshData() {
        serData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_cache_list;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Registration makes Aria route this fragment's task events to the callbacks below through
        // the two listener proxy classes.
        Aria.download(this).register();

        mAdapter = new CacheListAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(mAdapter);
        // This loading placeholder stays until serData runs, which then switches to the no-data
        // layout.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click check runs before the view id is read, so a too-fast tap on either
                // button is ignored and still resets the click timer.
                if (isClickAllowed()) {
                    if (view.getId() == R.id.tv_del) {
                        // The stored record is found by series number plus the entity key, or by
                        // the url when the item has no entity yet.
                        DownloadUtil.getInstance().delDownloadInfo(
                                mAdapter.getData().get(position).getSeriesNo(),
                                mAdapter.getData().get(position).getEntity() == null ? mAdapter.getData().get(position).getUrl()
                                        : mAdapter.getData().get(position).getEntity().getKey()
                        );
                        // The entity is read before remove(position), because removing shifts
                        // later items and the same index would then point at the next row.
                        AbsEntity delEntity = mAdapter.getData().get(position).getEntity();
                        mAdapter.getData().remove(position);
                        // Aria cancel runs after both the record and the row are gone, and
                        // notifyDataSetChanged redraws the whole list.
                        AriaUtils.getInstance().cancel(mActivity, delEntity);
                        mAdapter.notifyDataSetChanged();
                    } else if (view.getId() == R.id.iv_download) {
                        AbsEntity entity = mAdapter.getData().get(position).getEntity();
                        // Items without an entity have no Aria task to control, so the toggle does
                        // nothing for them.
                        if (entity == null) {
                            return;
                        }
                        switch (entity.getState()) {
                            // not running: start a new task or resume an existing one
                            case IEntity.STATE_OTHER:
                            case IEntity.STATE_FAIL:
                            case IEntity.STATE_STOP:
                            case IEntity.STATE_WAIT:
                            case IEntity.STATE_PRE:
                            case IEntity.STATE_POST_PRE:
                                // A negative id picks start and any other id picks resume. For
                                // example, a STATE_STOP entity with id -1 is started, while one
                                // with id 5 is resumed.
                                if (entity.getId() < 0) {
                                    AriaUtils.getInstance().start(mActivity, entity);
                                } else {
                                    AriaUtils.getInstance().resume(mActivity, entity);
                                }
                                break;
                            // Finished items only log and are left unchanged.
                            case IEntity.STATE_COMPLETE:
                                Log.d(TAG, "任务已完成");
                                break;
                            // running: pause it
                            case IEntity.STATE_RUNNING:
                                AriaUtils.getInstance().stop(mActivity, entity);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
        serData();
    }

    /**
     * Rebuilds the visible list. For example, stored records in RUNNING, in COMPLETE and one with
     * no entity yield a list of the first and third. Records without an entity are never filtered
     * out.
     */
    private void serData() {
        if (mAdapter != null) {
            List<DownloadData> list = new ArrayList<>();
            List<DownloadData> downDataList = DownloadUtil.getInstance().getDownloadAll();
            for (int i = 0; i < downDataList.size(); i++) {
                if (downDataList.get(i).getEntity() != null) {
                    // leave out entries in state 1 or 7
                    if (downDataList.get(i).getEntity().getState() != IEntity.STATE_COMPLETE
                            && downDataList.get(i).getEntity().getState() != IEntity.STATE_CANCEL) {
                        list.add(downDataList.get(i));
                    }
                } else {
                    list.add(downDataList.get(i));
                }
            }

            // The whole filtered list goes to the adapter on every call, including each completion
            // callback.
            mAdapter.addNewData(list);
            mAdapter.RefreshData();
        }
        if (mAdapter != null) {
            // The no-data layout is swapped in after the first load, so an empty result shows it
            // instead of the loading placeholder.
            mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
        }
    }

    @OnClick({R.id.tv_start_all, R.id.tv_empty_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_all:
                // Resumes through Aria's own task list rather than through the adapter's rows.
                Aria.download(getContext()).resumeAllTask();
                break;
            case R.id.tv_empty_all:
                // the listed (unfinished) downloads only: Aria's removeAllTask would delete the finished ones too
                for (DownloadData data : mAdapter.getData()) {
                    AriaUtils.getInstance().cancel(mActivity, data.getEntity());
                }
                // Records are deleted from the adapter's list before that list is cleared;
                // clearing first would leave delDownloadInfoList nothing to delete.
                DownloadUtil.getInstance().delDownloadInfoList(mAdapter.getData());
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                break;
        }

    }

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the last click time is shared by every instance of this fragment. It starts at 0,
     * which lets the first click through.
     */
    private static long lastClickTime;

    // true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous click
    public static boolean isClickAllowed() {
        // Example: a last click at 10000 ms and this one at 10600 gives 600 < 1000, so the click
        // is rejected. lastClickTime still becomes 10600, so a tap at 11500 (900 later) is
        // rejected too.
        boolean tooSoon = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            tooSoon = false;
        }
        lastClickTime = currentClickTime;
        return !tooSoon;
    }

    //////////////////////////////////////////// 下载的单任务回调
    void onPre(DownloadTask task) {
        // Single-task callbacks share one pattern: map the task's entity to its stored
        // DownloadData and let the adapter update that row's state.
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
        Log.d(TAG, task.getTaskName() + ", " + task.getState());
    }

    void onWait(DownloadTask task) {
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void taskStart(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", " + task.getState());
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void taskResume(DownloadTask task) {
        Log.d(TAG, task.getTaskName() + ", " + task.getState());
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void taskStop(DownloadTask task) {
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void taskCancel(DownloadTask task) {
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
        // The count is only logged, and only when Aria returns a list.
        List incompleteTasks = Aria.download(this).getAllNotCompleteTask();
        if (incompleteTasks != null) {
            ALog.d(TAG, "未完成的任务数：" + incompleteTasks.size());
        }
    }

    void taskFail(DownloadTask task) {
        // Of the single-task callbacks, only this one guards against a null task or entity before
        // the lookup.
        if (task != null && task.getEntity() != null) {
            mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
        }
    }

    void taskComplete(DownloadTask task) {
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
        ToastUtils.show(mActivity, "下载完成");
        // Reloading after completion drops the finished entity, since serData filters out
        // STATE_COMPLETE.
        serData();
    }

    void taskRunning(DownloadTask task) {
        // Running events go to setProgress rather than updateState, so progress takes a separate
        // adapter path.
        mAdapter.setProgress(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    //////////////////////////////////////////// 下载的组合任务回调

    void onGroupPre(DownloadGroupTask task) {
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void groupTaskStart(DownloadGroupTask task) {
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void groupTaskWait(DownloadGroupTask task) {
        ALog.d(TAG, String.format("group【%s】wait---", task.getTaskName()));
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void groupTaskResume(DownloadGroupTask task) {
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void groupTaskStop(DownloadGroupTask task) {
        ALog.d(TAG, String.format("group【%s】stop", task.getTaskName()));
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void groupTaskCancel(DownloadGroupTask task) {
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    void groupTaskFail(DownloadGroupTask task) {
        // Only the task is null-checked here, not its entity, unlike taskFail.
        if (task != null) {
            ALog.d(TAG, String.format("group【%s】fail", task.getTaskName()));
            mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
        }
    }

    void groupTaskComplete(DownloadGroupTask task) {
        mAdapter.updateState(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
        ToastUtils.show(mActivity, "下载完成");
        // Same reload as taskComplete, so a finished group leaves the list.
        serData();
    }

    void groupTaskRunning(DownloadGroupTask task) {
        ALog.d(TAG, String.format("group【%s】running", task.getTaskName()));
        mAdapter.setProgress(DownloadUtil.getInstance().getDownloadInfo(task.getEntity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
