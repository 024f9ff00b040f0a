package com.ixvera.eggwood.mine.downlaod;

import com.arialyy.aria.core.common.AbsEntity;

import java.io.Serializable;

/**
 * One downloaded episode as the download store keeps it: the episode (series number, url, title,
 * length in ms), its drama (id, name, cover, author), the owner, the per-drama totals the list
 * screens fill in, and the Aria task behind it.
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

    public AbsEntity getEntity() {
        return entity;
    }

    public void setEntity(AbsEntity entity) {
        this.entity = entity;
    }
}
