package com.ixvera.eggwood.base.http;

import com.ixvera.network.noHttp.bean.BaseResponse;

/** The server's envelope {code, msg, data}. */
public class MyBaseResponse<T> extends BaseResponse {

    public T data;

    public boolean isSucc() {
        return code == 1;
    }
}
