/*
 * Carries one recommended item in two int fields and five String fields, each with a plain getter
 * and setter and no validation. Like CollectionDataBean, it is Serializable with no declared
 * serialVersionUID, so changing its fields breaks reading back older serialized instances.
 */
package com.ixvera.eggwood.home.broad.bean;

import java.io.Serializable;

public class RecommendDataBean implements Serializable {

    private int drama_id;
    private String thumb;
    private String drama_name;
    private String brief;
    /**
     * eggs is stored as a String, so any arithmetic on it needs parsing first.
     */
    private String eggs;
    private String tag;
    /**
     * is_tag is an int with no range check, and no code here ties it to the String tag field.
     */
    private int is_tag;

    public int getDrama_id() {
        return drama_id;
    }

    public void setDrama_id(int drama_id) {
        this.drama_id = drama_id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDrama_name() {
        return drama_name;
    }

    public void setDrama_name(String drama_name) {
        this.drama_name = drama_name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getEggs() {
        return eggs;
    }

    public void setEggs(String eggs) {
        this.eggs = eggs;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIs_tag() {
        return is_tag;
    }

    public void setIs_tag(int is_tag) {
        this.is_tag = is_tag;
    }
}
