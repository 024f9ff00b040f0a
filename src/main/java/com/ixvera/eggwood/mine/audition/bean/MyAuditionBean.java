/*
 * Holds one audition record as private fields, each with a getter and a setter. Being
 * Serializable, it can be put whole into an Intent or Bundle extra.
 */
package com.ixvera.eggwood.mine.audition.bean;

import java.io.Serializable;

/**
 * One of the user's auditions: its apply id, the role (article), the recording's URL and length in
 * seconds, when it was sent and, if refused, why.
 */
public class MyAuditionBean implements Serializable {
    /**
     * id is an int while article_id is a String, so the two kinds of id are not interchangeable
     * without conversion.
     */
    private int id;
    private String article_id;
    private String audition;
    private String img_url;
    private String title;
    /**
     * add_time and time are both Strings, so any comparison or arithmetic on them needs parsing
     * first.
     */
    private String add_time;
    private String time;
    /**
     * reason is null until it is set.
     */
    private String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getAudition() {
        return audition;
    }

    public void setAudition(String audition) {
        this.audition = audition;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
