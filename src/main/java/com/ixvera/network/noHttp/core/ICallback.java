package com.ixvera.network.noHttp.core;

/**
 * The answer to one request, delivered on the main thread. The body is parsed into {@code T}, the type argument
 * the callback's class gives; every parsed body reaches {@link #onSuccess}, whatever its code.
 */
public interface ICallback<T> {

    void onSuccess(T data);

    /** No answer, an HTTP error or a body that does not parse. */
    void onFail(int code, String msg);
}
