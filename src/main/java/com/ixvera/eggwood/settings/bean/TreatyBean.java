package com.ixvera.eggwood.settings.bean;

/**
 * An agreement or article: its title and its content (HTML or a link).
 */
public class TreatyBean {

    public int id;
    public String name;
    public String content;
}
