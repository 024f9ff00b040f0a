package com.ixvera.eggwood.base.interfaces;

/**
 * The answer of a request made for a caller: the data, or the error's code and message.
 */
public interface CommonBack<T> {
    void getSucc(T data);

    void getError(int code, String msg);
}
