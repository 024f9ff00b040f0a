/*
 * Carries one collection entry in three int fields and five String fields. Each field has a plain
 * getter and setter that store or return the value unchanged. Because the class is Serializable
 * without a declared serialVersionUID, its default UID is computed from the class structure.
 * Adding, removing or renaming a field therefore stops earlier serialized instances from reading
 * back.
 */
package com.ixvera.eggwood.home.broad.bean;

import java.io.Serializable;

public class CollectionDataBean implements Serializable {

    /**
     * An int field reads as 0 until set, so an unset aid cannot be told apart from a real 0.
     */
    private int aid;
    private int drama_id;
    private int type;
    private String drama_name;
    private String collect_img;
    /**
     * create_time is a String here but an int in UnsteAdgDataBean, so moving the value between the
     * two beans needs a conversion.
     */
    private String create_time;
    private String to_update;
    /**
     * Each String field starts as null, and no accessor substitutes a default.
     */
    private String listen_in;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getDrama_id() {
        return drama_id;
    }

    public void setDrama_id(int drama_id) {
        this.drama_id = drama_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDrama_name() {
        return drama_name;
    }

    public void setDrama_name(String drama_name) {
        this.drama_name = drama_name;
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
