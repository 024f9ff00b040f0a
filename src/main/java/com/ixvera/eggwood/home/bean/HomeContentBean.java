/*
 * Holds one home content entry as plain properties with pass-through getters and setters, plus a
 * boolean selection flag that no incoming value sets. HomeRecentData carries lists of these
 * entries. Many field names repeat those of DiscountHorizonBean, but some of their types differ.
 */
package com.ixvera.eggwood.home.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the fields; any field change,
 * isSelect included, breaks reading earlier serialized entries.
 */
public class HomeContentBean implements Serializable {

    /**
     * Numeric fields default to 0 and Strings to null; setters store whatever they receive without
     * checks.
     */
    private int aid;
    private int drama_id;
    /**
     * series_no is a String, not a number, so a String comparison puts "10" before "9"; parse it
     * before any numeric ordering.
     */
    private String series_no;
    private int history_id;
    private String author;
    private String drama_name;
    private int type;
    private String thumb;
    private String thumb_column;
    private String thumb_ram;
    private String brief;
    private String tag;
    /**
     * invent_play_count is an int, so counts beyond 2147483647 cannot be held.
     */
    private int invent_play_count;
    private int is_over;
    /**
     * is_pay, is_over, is_recommend and is_tag are ints, not booleans, so any int is stored as
     * given.
     */
    private int is_pay;
    private int is_recommend;
    private int is_tag;
    private String series_title;
    /**
     * play_time and create_time are Strings here, while DiscountHorizonBean keeps create_time as
     * an int, so copying between the beans needs conversion.
     */
    private String play_time;
    private String collect_img;
    private String create_time;
    private String to_update;
    private String listen_in;
    /**
     * 是否选中
     */
    private boolean isSelect;

    /**
     * The field named isSelect yields the JavaBeans boolean property select, through isSelect and
     * setSelect, not a property called isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    /**
     * aid, drama_id and history_id are separate int ids; nothing here links or checks them against
     * each other.
     */
    public int getDrama_id() {
        return drama_id;
    }

    public void setDrama_id(int drama_id) {
        this.drama_id = drama_id;
    }

    public String getSeries_no() {
        return series_no;
    }

    public void setSeries_no(String series_no) {
        this.series_no = series_no;
    }

    public int getHistory_id() {
        return history_id;
    }

    public void setHistory_id(int history_id) {
        this.history_id = history_id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDrama_name() {
        return drama_name;
    }

    public void setDrama_name(String drama_name) {
        this.drama_name = drama_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb_column() {
        return thumb_column;
    }

    public void setThumb_column(String thumb_column) {
        this.thumb_column = thumb_column;
    }

    public String getThumb_ram() {
        return thumb_ram;
    }

    public void setThumb_ram(String thumb_ram) {
        this.thumb_ram = thumb_ram;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getInvent_play_count() {
        return invent_play_count;
    }

    public void setInvent_play_count(int invent_play_count) {
        this.invent_play_count = invent_play_count;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_tag() {
        return is_tag;
    }

    public void setIs_tag(int is_tag) {
        this.is_tag = is_tag;
    }

    public String getSeries_title() {
        return series_title;
    }

    public void setSeries_title(String series_title) {
        this.series_title = series_title;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getCollect_img() {
        return collect_img;
    }

    public void setCollect_img(String collect_img) {
        this.collect_img = collect_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTo_update() {
        return to_update;
    }

    public void setTo_update(String to_update) {
        this.to_update = to_update;
    }

    public String getListen_in() {
        return listen_in;
    }

    public void setListen_in(String listen_in) {
        this.listen_in = listen_in;
    }
}
