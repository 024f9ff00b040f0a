package com.ixvera.eggwood.mine.downlaod;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.ixvera.eggwood.base.app.BaseApplication;

import java.io.Serializable;
import java.util.List;

/**
 * One downloaded episode as the download store keeps it: the episode (series number, url, title,
 * length in ms), its drama (id, name, cover, author), the owner, the per-drama totals the list
 * screens fill in, a list's check mark, and the Aria task behind it. The task is not stored with the record (its
 * class is abstract): a record without one attached finds it again in Aria's own records by its file.
 */
public class DownloadData implements Serializable {
    private String seriesNo;
    private String dramaId;
    private String dramaName;
    private String dramaPath;
    private int seriesid;
    private String url;
    private String path;
    private String name;
    private String author;
    private String userId;
    private int download_time;
    private int download_num;
    private int download_size;
    private int timeLong;
    private boolean select;
    private AbsEntity entity;

    public String getSeriesNo() {
        return seriesNo;
    }

    public void setSeriesNo(String seriesNo) {
        this.seriesNo = seriesNo;
    }

    public String getDramaId() {
        return dramaId;
    }

    public void setDramaId(String dramaId) {
        this.dramaId = dramaId;
    }

    public String getDramaName() {
        return dramaName;
    }

    public void setDramaName(String dramaName) {
        this.dramaName = dramaName;
    }

    public String getDramaPath() {
        return dramaPath;
    }

    public void setDramaPath(String dramaPath) {
        this.dramaPath = dramaPath;
    }

    public int getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(int seriesid) {
        this.seriesid = seriesid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDownload_time() {
        return download_time;
    }

    public void setDownload_time(int download_time) {
        this.download_time = download_time;
    }

    public int getDownload_num() {
        return download_num;
    }

    public void setDownload_num(int download_num) {
        this.download_num = download_num;
    }

    public int getDownload_size() {
        return download_size;
    }

    public void setDownload_size(int download_size) {
        this.download_size = download_size;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The task attached by a download event, else this user's task for this file as Aria has it on record (its
     * state as of now), null when there is none.
     */
    @JSONField(serialize = false)
    public AbsEntity getEntity() {
        if (entity != null || TextUtils.isEmpty(url) || !url.contains("/")) {
            return entity;
        }
        // the file the download screens give this episode: the user's folder in the app's files
        String file = UtilsDownload.getMp3Path(url, seriesNo, BaseApplication.mContext.getExternalFilesDir(null) + "/" + userId);
        List<DownloadEntity> tasks = Aria.download(BaseApplication.instance).getDownloadEntity(url);
        if (tasks != null) {
            for (DownloadEntity task : tasks) {
                if (file.equals(task.getFilePath())) {
                    return task;
                }
            }
        }
        return null;
    }

    @JSONField(deserialize = false)
    public void setEntity(AbsEntity entity) {
        this.entity = entity;
    }
}
