/*
 * Holds one entry of an episode list, with private fields reached through plain getter and setter
 * pairs that store and return values unchanged. Besides the int and string fields there are two
 * boolean flags, isDownload and isSelect, which start false. Several fields share names with
 * PlayerEpisodeBean but use different types, so copying between the two beans needs explicit
 * conversion.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;

public class EpisodeBean implements Serializable {
    /**
     * An int here, while PlayerEpisodeBean stores series_id as a String.
     */
    private int series_id;
    private String series_no; //剧集编号
    private int drama_id; //剧id
    private String series_title; //剧集标题
    private int is_pay; //是否需要付费
    private String series_url; // 剧集链接
    private String time; //剧集时长
    /**
     * An int here but a String in PlayerEpisodeBean; it is separate from the series_no string
     * above.
     */
    private int series_number;
    private int invent_play_count; //播放量
    private int comment_count; //评论数
    private int is_listen;
    private int is_listeny;


    private boolean isDownload;//是否已下载

    private boolean isSelect;

    /**
     * Boolean accessors follow the is/set pattern without the prefix on the setter: isSelect with
     * setSelect, and isDownload with setDownload.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSeries_number() {
        return series_number;
    }

    public void setSeries_number(int series_number) {
        this.series_number = series_number;
    }




    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getSeries_no() {
        return series_no;
    }

    public void setSeries_no(String series_no) {
        this.series_no = series_no;
    }

    public int getDrama_id() {
        return drama_id;
    }

    public void setDrama_id(int drama_id) {
        this.drama_id = drama_id;
    }

    public String getSeries_title() {
        return series_title;
    }

    public void setSeries_title(String series_title) {
        this.series_title = series_title;
    }

    public int getInvent_play_count() {
        return invent_play_count;
    }

    public void setInvent_play_count(int invent_play_count) {
        this.invent_play_count = invent_play_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getSeries_url() {
        return series_url;
    }

    public void setSeries_url(String series_url) {
        this.series_url = series_url;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_listen() {
        return is_listen;
    }

    public void setIs_listen(int is_listen) {
        this.is_listen = is_listen;
    }

    public int getIs_listeny() {
        return is_listeny;
    }

    public void setIs_listeny(int is_listeny) {
        this.is_listeny = is_listeny;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
