/*
 * Plain holder of the applicant's contact details, with one private field and a getter and setter
 * for each.
 */
package com.ixvera.eggwood.mine.audition.bean;

/**
 * The user's applicant record for auditions.
 */
public class RecordDataBean {
    private String name;
    /**
     * sex is an int code; this class neither checks nor names its values.
     */
    private int sex;
    /**
     * phone and qq are Strings, so leading zeros and any formatting are kept as given.
     */
    private String phone;
    private String qq;
    private String user_email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }
}
