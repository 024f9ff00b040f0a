/*
 * Holds an invite's QR code URL and a plain URL; being Serializable, an instance can travel in a
 * Bundle or Intent extra.
 */
package com.ixvera.eggwood.mine.invite.bean;

import java.io.Serializable;

public class InviteBean implements Serializable {
    private String qrcode_url;
    private String url;

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
