package com.ixvera.eggwood.play.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A role in the CV section's list: its id, images (the first is shown), title, how many have
 * auditioned and its word count.
 */
public class WhenVcBean implements Serializable {
    private String id;
    private List<String> img_url;
    private String title;
    private int click_count;
    private int word_number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public void setImg_url(List<String> img_url) {
        this.img_url = img_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getClick_count() {
        return click_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public int getWord_number() {
        return word_number;
    }

    public void setWord_number(int word_number) {
        this.word_number = word_number;
    }
}
