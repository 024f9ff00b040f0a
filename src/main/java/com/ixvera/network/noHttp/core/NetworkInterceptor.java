package com.ixvera.network.noHttp.core;

/** Sees the raw body of every response before its callback runs (registered with {@link NetSetting}). */
public interface NetworkInterceptor {

    void interceptor(String responseBody);
}
