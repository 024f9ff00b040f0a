package com.ixvera.eggwood.mine.audition.bean;

/**
 * A role to audition for: its title, how many have auditioned, its word count, its text
 * (paragraphs separated by a tab and a newline) and whether the user may submit (0) or has an
 * audition under review.
 */
public class AuditionBean {
    private String title;
    private int click_count;
    private int word_number;
    private String body;
    private int is_audition;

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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getIs_audition() {
        return is_audition;
    }

    public void setIs_audition(int is_audition) {
        this.is_audition = is_audition;
    }
}
