/*
 * Carries the seven values a WeChat pay request for one order needs, filled in from the server
 * reply. Each getter returns its value unchanged, so the strings reach the pay call exactly as the
 * server sent them.
 */
package com.ixvera.eggwood.mine.wallet.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The parameters of a WeChat pay request for one order.
 */
public class WxPayBean implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key is package, which is a Java keyword, so the field uses another name and this
     * annotation maps the key onto it for fastjson.
     */
    @JSONField(name = "package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
