package com.ixvera.eggwood.settings.bean;

/**
 * One country of the area-code list; prefix has no "+".
 */
public class AreaCodeBean {

    private String country;
    private String prefix;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
