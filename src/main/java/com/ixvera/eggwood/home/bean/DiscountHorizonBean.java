/*
 * Holds one item's fields as plain properties: each private field has a getter and setter that
 * store and return the value unchanged, with no checks or derived values. Lists of these items are
 * carried by DefaultModuleData, TopDiscountData, DiscountHorizonHomeBean and
 * DiscountHorizonHomeListBean, so a field change reaches all four.
 */
package com.ixvera.eggwood.home.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape;
 * adding, removing or retyping any field makes earlier serialized instances fail to deserialize.
 */
public class DiscountHorizonBean implements Serializable {

    /**
     * Numeric fields start at 0 and String fields at null until a setter runs; nothing in the
     * class fills them.
     */
    private int id;
    private String author;
    private String drama_name;
    /**
     * create_time is an int here but a String in HomeContentBean, so copying between the two beans
     * needs an explicit conversion.
     */
    private int create_time;
    /**
     * The is_ fields are plain ints rather than booleans, so any value, negative ones included, is
     * stored as given; callers decide which values count as set.
     */
    private int is_report;
    private String thumb;
    private String thumb_column;
    private String thumb_ram;
    private String brief;
    private String description;
    private String tag;
    private int is_pay;
    private int is_reward;
    /**
     * Counts are int, so totals above 2147483647 cannot be held, and the setters do not clamp.
     */
    private int invent_collection_count;
    private int invent_play_count;
    private int is_over;
    private int reward_count;
    private int comment_count;
    private String eggs;
    private int type;
    private int is_recommend;
    private int cat_id;
    private int is_index;
    private int series;
    /**
     * member_discount is a String while the prices are ints, so nothing in this class combines
     * them.
     */
    private String member_discount;
    private int is_type_recommend;
    private String to_update;
    private int is_tag;
    private int is_user_pay;
    private int edate;
    /**
     * Both prices are whole ints with no scale applied here, and nothing relates activity_price to
     * shop_price.
     */
    private int activity_price;
    private int shop_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Accessor names keep the underscores, so JavaBeans introspection reports this property as
     * drama_name, matching the field; renaming either side breaks that match.
     */
    public String getDrama_name() {
        return drama_name;
    }

    public void setDrama_name(String drama_name) {
        this.drama_name = drama_name;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getIs_report() {
        return is_report;
    }

    public void setIs_report(int is_report) {
        this.is_report = is_report;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * getIs_pay is a get-prefixed int accessor, so introspection treats is_pay as an ordinary int
     * property, not a boolean one.
     */
    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(int is_reward) {
        this.is_reward = is_reward;
    }

    public int getInvent_collection_count() {
        return invent_collection_count;
    }

    public void setInvent_collection_count(int invent_collection_count) {
        this.invent_collection_count = invent_collection_count;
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

    public int getReward_count() {
        return reward_count;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getEggs() {
        return eggs;
    }

    public void setEggs(String eggs) {
        this.eggs = eggs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getIs_index() {
        return is_index;
    }

    public void setIs_index(int is_index) {
        this.is_index = is_index;
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public String getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(String member_discount) {
        this.member_discount = member_discount;
    }

    public int getIs_type_recommend() {
        return is_type_recommend;
    }

    public void setIs_type_recommend(int is_type_recommend) {
        this.is_type_recommend = is_type_recommend;
    }

    public String getTo_update() {
        return to_update;
    }

    public void setTo_update(String to_update) {
        this.to_update = to_update;
    }

    public int getIs_tag() {
        return is_tag;
    }

    public void setIs_tag(int is_tag) {
        this.is_tag = is_tag;
    }

    public int getIs_user_pay() {
        return is_user_pay;
    }

    public void setIs_user_pay(int is_user_pay) {
        this.is_user_pay = is_user_pay;
    }

    public int getEdate() {
        return edate;
    }

    /**
     * edate, like create_time, is an int rather than the long updateTime used by the module
     * classes, so values beyond 2147483647 cannot be stored.
     */
    public void setEdate(int edate) {
        this.edate = edate;
    }

    public int getActivity_price() {
        return activity_price;
    }

    public void setActivity_price(int activity_price) {
        this.activity_price = activity_price;
    }

    public int getShop_price() {
        return shop_price;
    }

    public void setShop_price(int shop_price) {
        this.shop_price = shop_price;
    }
}
