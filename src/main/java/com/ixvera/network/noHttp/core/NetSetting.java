package com.ixvera.network.noHttp.core;

import java.util.HashMap;

/** Settings shared by every request: the headers sent with each one and the interceptor of each response. */
public class NetSetting {

    private static final NetSetting INSTANCE = new NetSetting();

    private volatile HashMap<String, Object> headers = new HashMap<>();
    private volatile NetworkInterceptor networkInterceptor;

    public static NetSetting getInstance() {
        return INSTANCE;
    }

    /** Replaces the headers sent with every request from now on. */
    public void setHeaders(HashMap<String, Object> headers) {
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    public HashMap<String, Object> getHeaders() {
        return headers;
    }

    public void setNetworkInterceptor(NetworkInterceptor networkInterceptor) {
        this.networkInterceptor = networkInterceptor;
    }

    public NetworkInterceptor getNetworkInterceptor() {
        return networkInterceptor;
    }
}
