package com.ixvera.eggwood.mine.audition.bean;

/**
 * The bucket and endpoint of the OSS object URL, and the public domain that replaces them.
 */
public class OssUpIfosBean {
    private String bucket;
    private String endpoint;
    private String domain;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
