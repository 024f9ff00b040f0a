/*
 * Keeps one in-memory map, mData, shared by every method of a lazily created singleton. The
 * constructor calls getDownload, which reads the saved JSON for the current user id, drops records
 * that lack an Aria entity and merges the rest back through setDownloadInfo(List). Queries group
 * records by drama id, keep only completed or cancelled entities, sort them by series id and, for
 * the per-drama views, write totals onto the first record of each drama. Most methods key records
 * by storageKey, but getDownloadInfo looks records up, and delDownloadListInfo stores them, under
 * the entity's file name or group alias. Each mutator ends by saving the whole map.
 */
package com.ixvera.eggwood.mine.downlaod;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.base.app.BaseApplication;
import com.ixvera.eggwood.base.manager.AccountManger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps download records in memory, keyed by storageKey(seriesNo, url). After every change it
 * writes the whole map as JSON to SPUtils under "<user_id>_xd_user_download".
 */
public class DownloadUtil {

    private static DownloadUtil instance;
    //xd_user_download
    private Map<String, DownloadData> mData;

    /**
     * Loads saved records at once. The constructor is public, so new DownloadUtil() gives a
     * separate map that the singleton does not see.
     */
    public DownloadUtil() {
        getDownload();
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * inner test stops a second creation.
     */
    public static DownloadUtil getInstance() {
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    instance = new DownloadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 获取下载信息,去除错误进度或残缺信息
     *
     * @return
     */
    public List<DownloadData> getDownloadInfoSort() {
        // Used as a set: each drama id is stored as both key and value, so repeated ids collapse
        // into one entry.
        Map dramaIds = new HashMap();
        List<DownloadData> downloadAll = getDownloadAll();
        for (int i = 0; i < downloadAll.size(); i++) {
            // 收集剧Id并去重
            dramaIds.put(downloadAll.get(i).getDramaId(), downloadAll.get(i).getDramaId());

        }
        // Rebuilt only from the filtered per-drama lists. Calling getDownloadAll(id, true) also
        // deletes, and saves, records that have no entity, so this read changes stored data.
        Map<String, DownloadData> map = new HashMap<>();
        // Distinct drama ids come from the keys of dramaIds. Each id must be a String, or this cast throws.
        for (Object dramaId : dramaIds.keySet()) {
            // 根据每个剧查询出所有的对应数据，去掉错误的数据
            List<DownloadData> dramaRecords = getDownloadAll((String) dramaId, true);
            for (int i = 0; i < dramaRecords.size(); i++) {
                // 获取并更新数据
                map.put(storageKey(dramaRecords.get(i).getSeriesNo(), dramaRecords.get(i).getUrl()), dramaRecords.get(i));

            }
        }

        // mData is replaced only when at least one record survives. Example: if every record is
        // still running, map stays empty, and the old mData (less any entity-less records already
        // deleted) is saved unchanged.
        if (map.size() > 0) {
            mData = map;
        }
        // 更新下载信息
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        // Any exception from serializing or from the user or SPUtils lookup is only printed, so
        // mData may change without being saved.
        try {
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result follows HashMap iteration order, not series order.
        return getDownloadAll();
    }


    /**
     * 下载信息保存
     *
     * @param info
     */
    public void setDownloadInfo(DownloadData info) {
        if (mData == null) {
            mData = new HashMap<>();
        }
        // 判断是否有相同信息
        if (mData.containsKey(storageKey(info.getSeriesNo(), info.getUrl()))) {
            // 获取并更新数据

            mData.remove(storageKey(info.getSeriesNo(), info.getUrl()));
        }
        // Records whose url is empty or has no "/" all get the key "", so each such record
        // replaces the one before it.
        mData.put(storageKey(info.getSeriesNo(), info.getUrl()), info);
        // 更新下载信息
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        try {
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载信息保存
     *
     * @param list
     */
    public void setDownloadInfo(List<DownloadData> list) {
        if (mData == null) {
            mData = new HashMap<>();
        }
        // Items are applied in list order, so when two items share a key the later one wins.
        // Example: seriesNo "3" with two URLs that give the same mp3 path keeps only the second.
        for (int i = 0; i < list.size(); i++) {
            // 判断是否有相同信息
            if (mData.containsKey(storageKey(list.get(i).getSeriesNo(), list.get(i).getUrl()))) {
                // 获取并更新数据

                mData.remove(storageKey(list.get(i).getSeriesNo(), list.get(i).getUrl()));
            }
            mData.put(storageKey(list.get(i).getSeriesNo(), list.get(i).getUrl()), list.get(i));
        }

        // 更新下载信息
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        try {
            // One save for the whole batch, not one per item.
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据下载队列单个或多个查询
     *
     * @param entity
     * @return
     */
    public DownloadData getDownloadInfo(AbsEntity entity) {
        if (mData == null) {
            mData = new HashMap<>();
        }
        // A null entity returns a fresh empty DownloadData without touching or saving the map.
        if (entity == null) return new DownloadData();
        String key = "";
        // The key is the file name for a single download and the alias otherwise, not storageKey.
        // So it matches only records stored under such keys, for example after
        // delDownloadListInfo. Any AbsEntity that is not a DownloadEntity is cast to
        // DownloadGroupEntity.
        if (isSimpleDownload(entity)) {
            DownloadEntity downloadEntity = (DownloadEntity) entity;
            key = downloadEntity.getFileName();
        } else {
            DownloadGroupEntity groupEntity = (DownloadGroupEntity) entity;
            key = groupEntity.getAlias();
        }
        // 判断是否有相同信息
        if (mData.containsKey(key)) {
            // 获取并更新数据
            DownloadData info = mData.get(key);
            // Attaching the live entity lets later state and progress checks see its current
            // values, and the updated record is saved below.
            info.setEntity(entity);
            mData.put(key, info);
        }
        // 更新下载信息
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        // The map is saved even when nothing matched.
        try {
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Never returns null: a missing key gives a new empty record.
        return mData.get(key) != null ? mData.get(key) : new DownloadData();
    }

    /**
     * 查询出所有数据（map集合）
     *
     * @return
     */
    public Map<String, DownloadData> getDownloadMapAll() {
        if (mData == null) {
            mData = new HashMap<>();
        }
        // This is the live map: a caller's edits change mData but are not saved until the next
        // mutator runs.
        return mData;
    }

    /**
     * 查询出所有数据 （List集合）
     *
     * @return
     */
    public List<DownloadData> getDownloadAll() {
        if (mData == null) {
            mData = new HashMap<>();
        }
        List<DownloadData> list = new ArrayList<>();
        for (DownloadData data : mData.values()) {
            list.add(data);
        }
        return list;
    }

    /**
     * 查询出所有数据 (短剧合并)
     *
     * @return
     */
    public List<DownloadData> getDownloadDramaAll() {
        if (mData == null) {
            mData = new HashMap<>();
        }
        List<DownloadData> list = new ArrayList<>();
        // Drama ids are deduplicated the same way as in getDownloadInfoSort, with each id as both
        // key and value.
        Map map = new HashMap();
        for (DownloadData data : mData.values()) {
            // 先找出剧,并去重
            map.put(data.getDramaId(), data.getDramaId());
        }
        for (Object dramaId : map.keySet()) {
            // 根据每个剧查询出所有的对应数据
            List<DownloadData> downloadAll = getDownloadAll((String) dramaId, true);
            // Dramas with no completed or cancelled episode are left out of the result.
            if (downloadAll == null || downloadAll.size() <= 0) continue;
            // 各剧集大小与时长之和
            int sum = 0;
            int time = 0;
            for (int i = 0; i < downloadAll.size(); i++) {
                if (downloadAll.get(i).getEntity() != null) {
                    sum += downloadAll.get(i).getEntity().getCurrentProgress();
                    time += downloadAll.get(i).getDownload_time();
                }
            }
            // 赋值给下载完成数
            downloadAll.get(0).setDownload_num(downloadAll.size());
            // 赋值给下载的各剧集的总大小
            downloadAll.get(0).setDownload_size(sum);
            // 赋值给下载的各剧的剧集总时长
            downloadAll.get(0).setTimeLong(time);
            // One merged record per drama.
            list.add(downloadAll.get(0));
        }
        return list;
    }

    /**
     * 根据剧Id获取下载数据
     *
     * @param dramaId
     * @return
     */
    public DownloadData getDownloadDrama(String dramaId) {
        // Same aggregation as getDownloadDramaAll, but for one drama. When no record qualifies, a
        // new empty DownloadData is returned.
        if (mData == null) {
            mData = new HashMap<>();
        }
        // 根据每个剧查询出所有的对应数据
        List<DownloadData> downloadAll = getDownloadAll(dramaId, true);
        DownloadData info = new DownloadData();
        if (downloadAll != null && downloadAll.size() > 0) {
            // 各剧集大小与时长之和
            int sum = 0;
            int time = 0;
            for (int i = 0; i < downloadAll.size(); i++) {
                if (downloadAll.get(i).getEntity() != null) {
                    sum += downloadAll.get(i).getEntity().getCurrentProgress();
                    time += downloadAll.get(i).getDownload_time();
                }
            }
            // 赋值给下载完成数
            downloadAll.get(0).setDownload_num(downloadAll.size());
            // 赋值给下载的各剧集的总大小
            downloadAll.get(0).setDownload_size(sum);
            // 赋值给下载的各剧的剧集总时长
            downloadAll.get(0).setTimeLong(time);
            info = downloadAll.get(0);
        }

        return info;

    }

    /**
     * 查询某个剧的下载数据，按集数升序
     *
     * @param dramaId
     * @param state true 只查询状态为1或7的数据，并删除没有下载实体的数据
     * @return
     */
    public List<DownloadData> getDownloadAll(String dramaId, boolean state) {
        if (mData == null) {
            mData = new HashMap<>();
        }
        List<DownloadData> list = new ArrayList<>();
        List<DownloadData> downloadData = new ArrayList<>();
        // A copy is needed because delDownloadInfo removes entries from mData inside the loop.
        // Iterating mData.values() directly would throw ConcurrentModificationException.
        for (DownloadData data : mData.values()) {
            downloadData.add(data);
        }
        // Every stored record needs a non-null drama id, since equals is called on it. When state
        // is true, entity-less records are deleted through storageKey with one save each; a record
        // kept under a file-name key is not found by that delete.
        for (int i = 0; i < downloadData.size(); i++) {
            // 获取相同剧的数据
            if (downloadData.get(i).getDramaId().equals(dramaId)) {
                // 查询状态
                if (state) {
                    // 只查出状态为1或7的数据
                    if (downloadData.get(i).getEntity() != null) {
                        if (downloadData.get(i).getEntity().getState() == IEntity.STATE_COMPLETE
                                || downloadData.get(i).getEntity().getState() == IEntity.STATE_CANCEL) {
                            list.add(downloadData.get(i));
                        }
                    } else {
                        // 删除异常数据
                        delDownloadInfo(downloadData.get(i).getSeriesNo(), downloadData.get(i).getUrl());
                    }
                } else {
                    list.add(downloadData.get(i));
                }

            }
        }

        // Sorts the new list in place; mData is not reordered.
        return listSorting(list);
    }

    /**
     * 删除下载数据
     *
     * @param list
     */
    public void delDownloadListInfo(List<DownloadData> list) {

        // The records to delete are matched by url alone, so every stored record whose url equals
        // that of any list item is removed, whatever its series.
        if (mData == null) {
            mData = new HashMap<>();
        }
        List<DownloadData> allRecords = new ArrayList<>();
        for (DownloadData data : mData.values()) {
            allRecords.add(data);
        }
        List<DownloadData> kept = new ArrayList<>();
        for (int i = 0; i < allRecords.size(); i++) {
            // 保存
            DownloadData info = allRecords.get(i);
            int removed = 0;
            for (int j = 0; j < list.size(); j++) {
                if (info.getUrl().equals(list.get(j).getUrl())) {
                    removed = 1;
                }
            }
            // removed works as a flag: 0 keeps the record and 1 drops it.
            if (removed == 0)
                kept.add(info);
        }
        // Survivors are re-keyed by file name or group alias instead of by storageKey(seriesNo,
        // url).
        mData = new HashMap<>();
        // Null records are dropped. Entity-less records fall back to storageKey. Two survivors
        // with the same file name or alias collapse into one, and the later one wins.
        for (DownloadData record : kept) {
            if (record != null) {
                String key = "";
                // isSimpleDownload is false for a null entity, so a null entity falls through to
                // the storageKey branch.
                if (isSimpleDownload(record.getEntity())) {
                    DownloadEntity finalEntity = (DownloadEntity) record.getEntity();
                    key = finalEntity.getFileName();
                } else if (record.getEntity() != null) {
                    DownloadGroupEntity finalEntity = (DownloadGroupEntity) record.getEntity();
                    key = finalEntity.getAlias();
                } else {
                    key = storageKey(record.getSeriesNo(), record.getUrl());
                }
                mData.put(key, record);
            }
        }
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        try {
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除下载数据
     * <p>
     * 优先seriesNo
     *
     * @param info
     */
    public void delDownloadInfo(DownloadData info) {
        // Removes only the storageKey entry, so a record stored under a file-name or alias key
        // stays.
        if (mData == null) {
            mData = new HashMap<>();
        }
        // 判断是否有相同信息
        if (mData.containsKey(storageKey(info.getSeriesNo(), info.getUrl()))) {
            // 获取并更新数据
            mData.remove(storageKey(info.getSeriesNo(), info.getUrl()));
        }
        // 更新下载信息
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        try {
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除下载数据
     * <p>
     * 优先seriesNo
     *
     * @param seriesNo
     */
    public void delDownloadInfo(String seriesNo, String mp3Url) {
        // Same as the record overload but takes the raw values; the map is saved even when nothing
        // was removed.
        if (mData == null) {
            mData = new HashMap<>();
        }
        // 判断是否有相同信息
        if (mData.containsKey(storageKey(seriesNo, mp3Url))) {
            // 获取并更新数据
            mData.remove(storageKey(seriesNo, mp3Url));
        }
        // 更新下载信息
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        try {
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除下载数据
     * <p>
     * 优先seriesNo
     *
     * @param list
     */
    public void delDownloadInfoList(List<DownloadData> list) {
        if (mData == null) {
            mData = new HashMap<>();
        }
        // Each list item is removed by its own storageKey, followed by one save for the whole
        // batch.
        for (int j = 0; j < list.size(); j++) {
            // 判断是否有相同信息
            if (mData.containsKey(storageKey(list.get(j).getSeriesNo(), list.get(j).getUrl()))) {
                // 获取并更新数据
                mData.remove(storageKey(list.get(j).getSeriesNo(), list.get(j).getUrl()));
            }
        }

        // 更新下载信息
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        try {
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除某个剧的下载数据
     * <p>
     * 优先seriesNo
     *
     * @param dramaId
     */
    public void delDownloadInfoList(String dramaId) {
        if (mData == null) {
            mData = new HashMap<>();
        }
        List<DownloadData> list = new ArrayList<>();
        // The values are copied before removing so the loop does not iterate a map it is changing.
        // Each match is removed by its storageKey, so records kept under other keys stay.
        for (DownloadData data : mData.values()) {
            list.add(data);
        }
        for (int j = 0; j < list.size(); j++) {
            // 判断是否有相同信息
            if (list.get(j).getDramaId().equals(dramaId)) {
                if (mData.containsKey(storageKey(list.get(j).getSeriesNo(), list.get(j).getUrl()))) {
                    // 获取并更新数据
                    mData.remove(storageKey(list.get(j).getSeriesNo(), list.get(j).getUrl()));
                }
            }

        }

        // 更新下载信息
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        try {
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有下载数据
     */
    public void delDownloadAll() {
        // Replaces the map outright and saves it empty.
        mData = new HashMap<>();
        // 更新下载信息
        DownloadBean bean = new DownloadBean();
        bean.map = mData;
        try {
            String jsonString = JSONObject.toJSONString(bean);
            SPUtils.getInstance().put(BaseApplication.mContext, AccountManger.getInstance().getUserInfo().getUser_id() + "_xd_user_download", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否下载过，优先seriesNo
     *
     * @param info
     * @return
     */
    public boolean isDownload(DownloadData info) {
        // A null map gives false. Otherwise only the key is checked; the entity's state is not.
        if (mData == null) {
            mData = new HashMap<>();
            return false;
        }
        // 判断是否有相同信息
        if (mData.containsKey(storageKey(info.getSeriesNo(), info.getUrl()))) {
            return true;
        }
        return false;
    }

    private boolean isSimpleDownload(AbsEntity entity) {
        // Group entities and null both give false.
        return entity instanceof DownloadEntity;
    }

    // 由集数和文件路径生成存储用的key
    private String storageKey(String seriesNo, String url) {
        // Example: if getMp3Path returns "/b.mp3" and seriesNo is "3", the key is "3b.mp3".
        // getMp3Path must return at least one character, or storageKey(1, …) throws.
        String result = "";
        // An empty url, or one with no "/", gives "". A null seriesNo becomes the text "null" at
        // the start of the key through string concatenation.
        if (!TextUtils.isEmpty(url) && url.contains("/")) {
            String mp3Path = UtilsDownload.getMp3Path(url);
            result = seriesNo + mp3Path.substring(1, mp3Path.length());

        }
        return result;
    }

    /**
     * Sorts the given list in place, ascending by seriesid, and returns that same list object.
     * When two seriesid values are equal the comparator returns -1.
     */
    public static List<DownloadData> listSorting(List<DownloadData> list) {

        // 按 seriesid 升序排列
        Collections.sort(list, new Comparator<DownloadData>() {
            @Override
            public int compare(DownloadData arg0, DownloadData arg1) {
                if (arg0.getSeriesid() > arg1.getSeriesid()) {
                    return 1;
                }
                return -1;
            }
        });

        return list;


    }


    /**
     * Reads under AccountManger.getUserId(), while every save uses getUserInfo().getUser_id().
     */
    public void getDownload() {
        // this user's records only (none when nobody is logged in)
        mData = null;
        // 获取下载信息
        String json = (String) SPUtils.getInstance().get(BaseApplication.mContext, AccountManger.getInstance().getUserId() + "_xd_user_download", "");
        if (!StringUtils.isEmpty(json)) {
            DownloadBean bean = JSON.parseObject(json, DownloadBean.class);

            List<DownloadData> list = new ArrayList<>();
            for (DownloadData data : bean.map.values()) {
                list.add(data);
            }
            List<DownloadData> kept = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // 保存
                DownloadData info = list.get(i);
                // Null records and records without an entity are dropped here.
                if (info != null) {
                    if (info.getEntity() != null) {
                        kept.add(info);
                    }
                }
            }
            // Merging through setDownloadInfo re-keys every kept record by storageKey and saves at
            // once. Each load therefore rewrites the stored JSON without the dropped records.
            setDownloadInfo(kept);
        }

        // With no saved JSON, the map starts empty and nothing is written.
        if (mData == null) {
            mData = new HashMap<>();
        }


    }
}
