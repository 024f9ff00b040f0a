package com.ixvera.network.noHttp.bean;

/** The server's envelope without data: code 1 is success. */
public class BaseResponse {

    public int code;
    public String msg;
}
