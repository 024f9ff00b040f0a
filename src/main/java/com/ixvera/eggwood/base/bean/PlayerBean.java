/*
 * Serializable data holder for one drama entry. Its private fields each have a plain getter and
 * setter that store and return values unchanged, with no validation or derived state. The field
 * names keep the snake_case keys seen in the sample above. Unset numbers read 0, and unset strings
 * and lists read null. The class relies on the default serial version, which changes whenever
 * fields are added, removed or retyped; objects serialized before such a change then fail to
 * deserialize.
 */
package com.ixvera.eggwood.base.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerBean implements Serializable {
    /**
     * id : 11
     * drama_name : 赝品兵王
     * status : 2
     * series_id : 1
     * brief : 一代兵王甄覃，因未婚妻当众被辱不幸遇害，毅然决定弃政从商
     * description : 实习期的陈文觉得，自己的人生太苦B了。好不容易从法学院毕业，工作却没找落。再一次的应聘中，她阴差阳错来到了市公安局应聘证物管理科的主官。
     * tag :
     * is_pay : 1
     * is_reward : 1
     * invent_collection_count : 0
     * invent_play_count : 0
     * is_over : 1
     * reward_count : 0
     * comment_count : 0
     * eggs : 100
     */

    private int id;
    /**
     * author, thumb and several later fields have no key in the sample, so they keep their
     * defaults until set.
     */
    private String author;
    private String drama_name;
    /**
     * status is a plain int; the sample shows 2, and the class places no range on it.
     */
    private int status;
    private String thumb;
    private String brief;
    private String description;
    private String tag;
    /**
     * The is_* fields are ints, not booleans; the sample holds 1 in is_pay, is_reward and is_over,
     * so callers compare numbers rather than test truth.
     */
    private int is_pay;
    private int is_reward;
    /**
     * Counters are ints, so they hold at most 2147483647, and the setters also accept negative
     * values.
     */
    private int invent_collection_count;
    private int invent_play_count;
    private int is_over;
    private int reward_count;
    private int comment_count;
    /**
     * eggs and original_eggs are ints while member_eggs is a String. Comparing them means parsing
     * member_eggs first, and Integer.parseInt throws on null or non-numeric text.
     */
    private int eggs;
    private int original_eggs;
    private int type;
    /**
     * member_discount is kept as text, so any arithmetic on it needs parsing first.
     */
    private String member_discount;
    private int is_type_recommend;
    private String cat_name;
    private int is_tag;
    private int is_user_pay;
    private int is_collection;
    private int even_reward_count;
    private String share_url;
    private String member_eggs;
    /**
     * edate is the only long field, so it can hold values beyond the int range that the other
     * numbers use.
     */
    private long edate;
    /**
     * Both lists are stored and returned by reference. The list passed to a setter and the one a
     * getter returns are the same object, so changing it changes this bean.
     */
    private List<String> even_reward_pics;
    private List<String> labels_arr;
    /**
     * series_number and series_id are separate ints. The sample gives series_id 1 and has no
     * series_number, which then stays 0.
     */
    private int series_number;
    private int series_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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

    public int getEggs() {
        return eggs;
    }

    public void setEggs(int eggs) {
        this.eggs = eggs;
    }

    public int getOriginal_eggs() {
        return original_eggs;
    }

    public void setOriginal_eggs(int original_eggs) {
        this.original_eggs = original_eggs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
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

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getEven_reward_count() {
        return even_reward_count;
    }

    public void setEven_reward_count(int even_reward_count) {
        this.even_reward_count = even_reward_count;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public long getEdate() {
        return edate;
    }

    public void setEdate(long edate) {
        this.edate = edate;
    }

    public String getMember_eggs() {
        return member_eggs;
    }

    public void setMember_eggs(String member_eggs) {
        this.member_eggs = member_eggs;
    }

    public List<String> getEven_reward_pics() {
        return even_reward_pics;
    }

    public void setEven_reward_pics(List<String> even_reward_pics) {
        this.even_reward_pics = even_reward_pics;
    }

    public List<String> getLabels_arr() {
        return labels_arr;
    }

    public void setLabels_arr(List<String> labels_arr) {
        this.labels_arr = labels_arr;
    }
}
