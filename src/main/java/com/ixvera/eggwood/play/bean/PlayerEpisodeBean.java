/*
 * Holds one episode as opened in the player, including neighbouring episode references, play
 * progress, sharing data and the parent drama as a nested DramaBean. Fields are private and
 * reached through getter and setter pairs that store and return values with no checks or
 * conversion. Several numeric-looking values are kept as strings, such as series_id,
 * series_number, listen_time and today_play_time, so callers parse them. Both the class and its
 * nested type implement Serializable, so a whole instance, drama included, can pass through Java
 * serialization.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerEpisodeBean implements Serializable {
    private int comment_count;
    private String create_time; //剧集更新时间
    /**
     * last_series and next_series are plain strings; each stays null until set.
     */
    private String last_series; //上一剧集
    private String next_series; //下一剧集
    private String series_no; //剧集编号
    /**
     * A String here, while EpisodeBean stores series_id as an int.
     */
    private String series_id; // 子剧集id
    private int drama_id;  //剧集id
    private String series_title; //剧机标题
    private String time; //视频时长
    private int invent_play_count; //播放量
    private String description; //剧集描述
    private String series_url; //剧集链接
    /**
     * A plain int; the class does not restrict it to any set of codes.
     */
    private int is_pay; //0免费
    /**
     * Parsing is left to the caller, so a null or non-numeric value shows up there rather than
     * here.
     */
    private String listen_time;//播放秒数
    private String today_play_time;//今日播放时间秒数

    /**
     * Nested drama record, null until set, so callers check getDrama() before reading drama
     * fields.
     */
    private DramaBean drama;

    private String share_url;
    private List<String> images;
    /**
     * Declared with a wildcard, so elements come back as Object and need a cast, and no non-null
     * element can be added through this reference.
     */
    private List<?> danmu_list;
    /**
     * A String here but an int in EpisodeBean; series_no is a separate field.
     */
    private String series_number;

    public String getSeries_no() {
        return series_no;
    }

    public void setSeries_no(String series_no) {
        this.series_no = series_no;
    }

    public String getLast_series() {
        return last_series;
    }

    public void setLast_series(String last_series) {
        this.last_series = last_series;
    }

    public String getNext_series() {
        return next_series;
    }

    public void setNext_series(String next_series) {
        this.next_series = next_series;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getInvent_play_count() {
        return invent_play_count;
    }

    public void setInvent_play_count(int invent_play_count) {
        this.invent_play_count = invent_play_count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getListen_time() {
        return listen_time;
    }

    public void setListen_time(String listen_time) {
        this.listen_time = listen_time;
    }

    public String getToday_play_time() {
        return today_play_time;
    }

    public void setToday_play_time(String today_play_time) {
        this.today_play_time = today_play_time;
    }

    public DramaBean getDrama() {
        return drama;
    }

    public void setDrama(DramaBean drama) {
        this.drama = drama;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Returns the wildcard list; callers cast each element to the type they expect.
     */
    public List<?> getDanmu_list() {
        return danmu_list;
    }

    public void setDanmu_list(List<?> danmu_list) {
        this.danmu_list = danmu_list;
    }

    public String getSeries_number() {
        return series_number;
    }

    public void setSeries_number(String series_number) {
        this.series_number = series_number;
    }

    /**
     * Static nested, so it can be created without a PlayerEpisodeBean instance. It implements
     * Serializable itself because serializing the outer object also writes this field.
     */
    public static class DramaBean implements Serializable {
        /**
         * is_pay : 0
         * is_reward : 0
         * invent_collection_count : 8
         * invent_play_count : 0
         * is_over : 0
         * reward_count : 0
         * comment_count : 0
         * eggs : 0.5
         * type : 0
         * member_discount : 8.0
         * is_type_recommend : 1
         * drama_id : 6
         * is_collection : 0
         * even_reward_count : 0
         * is_user_pay : 0
         * edate : 1731512143
         * member_eggs : 0.5
         * even_reward_pics : []
         */
        private int is_user_pay;
        private int edate;
        /**
         * eggs and member_eggs are doubles, so fractional values carry binary floating-point
         * rounding when compared or formatted.
         */
        private double eggs;
        private double member_eggs;
        private String author;
        private String drama_name;
        private String thumb;
        private String description;
        /**
         * Kept apart from is_user_pay; the class enforces no relation between the two.
         */
        private int is_pay;
        private int is_reward;
        private int invent_collection_count;
        private int invent_play_count;
        private int is_over;//是否完结
        private int comment_count;
        private int type;
        /**
         * A String even though the sample above shows 8.0, so callers parse it before any
         * arithmetic.
         */
        private String member_discount;
        private int is_type_recommend;
        /**
         * Duplicates the outer drama_id; nothing here keeps the two equal.
         */
        private int drama_id;
        private String cat_name;
        private int is_collection;
        private int even_reward_count;
        /**
         * A wildcard list like danmu_list; this class does not fix its element type.
         */
        private List<?> even_reward_pics;
        /**
         * reward_count and even_reward_count are separate counters with no relation kept between
         * them.
         */
        private int reward_count;

        /**
         * author, drama_name, thumb, description and cat_name do not appear in the sample above;
         * their accessors are plain field reads and writes.
         */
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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        /**
         * Returns the raw double; no rounding is applied anywhere in this bean.
         */
        public double getEggs() {
            return eggs;
        }

        public void setEggs(double eggs) {
            this.eggs = eggs;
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

        public int getDrama_id() {
            return drama_id;
        }

        public void setDrama_id(int drama_id) {
            this.drama_id = drama_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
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

        public int getIs_user_pay() {
            return is_user_pay;
        }

        public void setIs_user_pay(int is_user_pay) {
            this.is_user_pay = is_user_pay;
        }

        public int getEdate() {
            return edate;
        }

        public void setEdate(int edate) {
            this.edate = edate;
        }

        public double getMember_eggs() {
            return member_eggs;
        }

        public void setMember_eggs(double member_eggs) {
            this.member_eggs = member_eggs;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<?> getEven_reward_pics() {
            return even_reward_pics;
        }

        public void setEven_reward_pics(List<?> even_reward_pics) {
            this.even_reward_pics = even_reward_pics;
        }
    }
}
