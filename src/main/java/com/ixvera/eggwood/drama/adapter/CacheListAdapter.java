/*
 * Binds download tasks to list rows and updates single rows as the download library reports
 * progress or state changes. Each row shows the task name with a state label, a percentage bar, an
 * action icon and a size line, all read from the row's entity. RefreshData must run after the data
 * is set so that mPositions maps each task key to its index; until then, updateState and
 * setProgress find no position and do nothing. updateState uses full rebinds, while setProgress
 * passes the task as a payload so the payload overload rebinds the row.
 */
package com.ixvera.eggwood.drama.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.util.CommonUtil;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.downlaod.DownloadData;
import com.ixvera.eggwood.mine.downlaod.UtilsDownload;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheListAdapter extends CommonQuickAdapter<DownloadData> {

    /**
     * Maps each task key (from getKey: a single task's URL or a group task's group hash) to its
     * row index; indexItem reads it, and it is rebuilt when a cancelled task is removed.
     */
    private Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    public CacheListAdapter() {
        super(R.layout.item_cache_list);
        // Taps on the name label and the action icon are delivered through the child-click
        // listener, so the host decides what each tap does.
        addChildClickViewIds(R.id.tv_del);
        addChildClickViewIds(R.id.iv_download);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DownloadData item) {
        // A row whose entity is null is collapsed by hiding ll_view instead of being bound.
        if (item.getEntity() != null) {
            helper.setGone(R.id.ll_view, false);
            String name = item.getName();
            helper.setText(R.id.tv_del, name + "");
            long length = item.getEntity().getFileSize();
            long current = item.getEntity().getCurrentProgress();
            // Percent done, guarded against a zero file size; the multiply is done in long before
            // the cast, so 250 of 1000 bytes gives 25.
            int p = length == 0 ? 0 : (int) (current * 100 / length);
            ProgressBar pb = helper.getView(R.id.progress_bar);
            pb.setProgress(p);
            // Failed and unclassified tasks get the same waiting label (等待中) and download icon as
            // waiting ones; stopped tasks show 已暂停 with a play icon; running and preparing tasks
            // show 下载中 with a pause icon.
            switch (item.getEntity().getState()) {
                case IEntity.STATE_OTHER:
                case IEntity.STATE_FAIL:
                case IEntity.STATE_WAIT:
                    helper.setText(R.id.tv_del, name + ":等待中");
                    helper.setImageResource(R.id.iv_download, R.mipmap.ic_cache_download);
                    helper.setVisible(R.id.iv_download, true);
                    break;
                case IEntity.STATE_STOP:
                    helper.setText(R.id.tv_del, name + ":已暂停");
                    helper.setImageResource(R.id.iv_download, R.mipmap.ic_play_black_icon);
                    helper.setVisible(R.id.iv_download, true);
                    break;
                case IEntity.STATE_RUNNING:
                case IEntity.STATE_PRE:
                case IEntity.STATE_POST_PRE:
                    helper.setText(R.id.tv_del, name + ":下载中");
                    helper.setImageResource(R.id.iv_download, R.mipmap.ic_pause_download);
                    helper.setVisible(R.id.iv_download, true);
                    break;
                // A completed task hides the action icon and forces the bar to 100, whatever
                // percentage was computed above.
                case IEntity.STATE_COMPLETE:
                    helper.setText(R.id.tv_del, name + ":已完成");
                    helper.setImageResource(R.id.iv_download, R.mipmap.ic_cache_download);
                    helper.setVisible(R.id.iv_download, false);
                    ProgressBar pb2 = helper.getView(R.id.progress_bar);
                    pb2.setProgress(100);
                    break;
            }
            // The size line is the total size, four spaces, then downloaded/total, each formatted
            // by UtilsDownload.formatSize.
            helper.setText(R.id.tv_file_size, UtilsDownload.formatSize(length) + "    " + UtilsDownload.formatSize(current) + "/" + UtilsDownload.formatSize(length));
        } else {
            helper.setGone(R.id.ll_view, true);
        }
    }

    /**
     * This bind runs when setProgress calls notifyItemChanged with a payload. It repeats the whole
     * binding, so a progress update also refreshes the label, icon, bar and sizes.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, DownloadData item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (item.getEntity() != null) {
            holder.setGone(R.id.ll_view, false);
            String name = item.getName();
            holder.setText(R.id.tv_del, name + "");
            long length = item.getEntity().getFileSize();
            long current = item.getEntity().getCurrentProgress();
            int p = length == 0 ? 0 : (int) (current * 100 / length);
            ProgressBar pb = holder.getView(R.id.progress_bar);
            pb.setProgress(p);
            switch (item.getEntity().getState()) {
                case IEntity.STATE_OTHER:
                case IEntity.STATE_FAIL:
                case IEntity.STATE_WAIT:
                    holder.setText(R.id.tv_del, name + ":等待中");
                    holder.setImageResource(R.id.iv_download, R.mipmap.ic_cache_download);
                    holder.setVisible(R.id.iv_download, true);
                    break;
                case IEntity.STATE_STOP:
                    holder.setText(R.id.tv_del, name + ":已暂停");
                    holder.setImageResource(R.id.iv_download, R.mipmap.ic_play_black_icon);
                    holder.setVisible(R.id.iv_download, true);
                    break;
                case IEntity.STATE_RUNNING:
                case IEntity.STATE_PRE:
                case IEntity.STATE_POST_PRE:
                    holder.setText(R.id.tv_del, name + ":下载中");
                    holder.setImageResource(R.id.iv_download, R.mipmap.ic_pause_download);
                    holder.setVisible(R.id.iv_download, true);
                    break;
                case IEntity.STATE_COMPLETE:
                    holder.setText(R.id.tv_del, name + ":已完成");
                    holder.setImageResource(R.id.iv_download, R.mipmap.ic_cache_download);
                    holder.setVisible(R.id.iv_download, false);
                    ProgressBar pb2 = holder.getView(R.id.progress_bar);
                    pb2.setProgress(100);
                    break;
            }
            holder.setText(R.id.tv_file_size, UtilsDownload.formatSize(length) + "    " + UtilsDownload.formatSize(current) + "/" + UtilsDownload.formatSize(length));
        } else {
            holder.setGone(R.id.ll_view, true);
        }
    }

    /**
     * Writes each current row's key with its list index, overwriting any earlier index for the
     * same key; call it after setting or replacing the data.
     */
    public void RefreshData() {
        int i = 0;
        for (DownloadData datum : getData()) {
            mPositions.put(getKey(datum), i);
            i++;
        }
    }

    /**
     * Key for the position map: the URL for a single-file task, the group hash for a group task.
     */
    private String getKey(DownloadData datum) {
        if (datum.getEntity() instanceof DownloadEntity) {
            return ((DownloadEntity) datum.getEntity()).getUrl();
        } else if (datum.getEntity() instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) datum.getEntity()).getGroupHash();
        }
        return "";
    }

    /**
     * Applies a state change: a cancelled task is removed and the list redrawn; any other state
     * replaces the row found by key and fully rebinds it. It is synchronized, like setProgress and
     * indexItem, so lookups and writes from concurrent callers don't interleave.
     */
    public synchronized void updateState(DownloadData m) {

        if (m.getEntity() != null) {
            // state 7: task removed, rebuild the position index
            if (m.getEntity().getState() == IEntity.STATE_CANCEL) {
                // Removing a row shifts every later row up by one, so the map is cleared and
                // rebuilt in order; for example, removing index 1 of 4 moves the old index 3 to 2.
                getData().remove(m);
                mPositions.clear();
                int i = 0;
                for (DownloadData datum : getData()) {
                    mPositions.put(getKey(datum), i);
                    i++;
                }
                notifyDataSetChanged();
                return;
            }
        } else {
            return;
        }

        // Unknown keys give -1 and indexes past the end are rejected, so an update for a task not
        // in the list is ignored.
        int position = indexItem(getKey(m));
        if (position == -1 || position >= getData().size()) return;
        getData().set(position, m);
        notifyItemChanged(position);
    }

    /**
     * 位置索引
     *
     * @param key 索引标志
     * @return 任务的更新位置
     */
    private synchronized int indexItem(String key) {
        // Scans the map's keys for one equal to key and returns its stored index, or -1 when none
        // matches.
        int position = -1;
        for (String k : mPositions.keySet()) {
            if (k.equals(key)) {
                position = mPositions.get(k);
                break;
            }
        }
        return position;
    }

    /**
     * Progress path: a null task or entity is ignored. The row is found by the entity's own getKey
     * and replaced, and passing m as the payload sends the bind to the payload overload.
     */
    public synchronized void setProgress(DownloadData m) {
        if (m == null || m.getEntity() == null) return;
        int position = indexItem(m.getEntity().getKey());
        if (position == -1 || position >= getData().size()) return;
        getData().set(position, m);
        notifyItemChanged(position, m);
    }

    /**
     * 判断是否是普通下载任务
     *
     * @return {@code true} 普通任务
     */
    private boolean isSimpleDownload(DownloadData data) {
        return data.getEntity() instanceof DownloadEntity;
    }

    /**
     * Formats a byte count with the download library's formatter and shows 0 for negative values.
     */
    private String covertCurrentSize(long currentL) {
        if (currentL < 0) return "0";
        return CommonUtil.formatFileSize(currentL);
    }

}
