package com.ixvera.eggwood.settings.bean;

/**
 * One feedback the user sent, as the record lists it.
 */
public class FeedbackBean {

    public String type_name;
    public String content;
    public String create_time;
}
