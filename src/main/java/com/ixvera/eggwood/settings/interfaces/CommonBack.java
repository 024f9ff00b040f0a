package com.ixvera.eggwood.settings.interfaces;

/**
 * Result of a request made for a screen: the parsed answer, or the error code and message.
 */
public interface CommonBack<T> {

    void getSucc(T data);

    void getError(int code, String msg);
}
